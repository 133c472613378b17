/*
 * Settings screen for the neon clock. When it opens, it reads each option from MyPref and shows it
 * as a checkbox image, a sample time text or a seek bar position. Every change is written straight
 * back to MyPref as soon as it happens. All option-row taps arrive at one click handler, which
 * flips the stored boolean and its checkbox image together; the colour row opens a colour-wheel
 * dialog and the date-format row opens another screen. An interstitial ad is requested on creation
 * and shown when it loads, and several rows show it again if it is still loaded.
 */
package my.world.clock.neon.digital;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;

import my.world.clock.neon.digital.util.CheckableRelativeLayout;
import my.world.clock.neon.digital.util.MyPref;
import my.world.clock.neon.digital.util.SetMyFont;

public class SettingsActivity extends Activity implements View.OnClickListener {
    /**
     * Tappable option rows; setContent makes this activity the click listener of each, and onClick
     * tells them apart by view id.
     */
    CheckableRelativeLayout relColor, relSize, relDateformat, relTimeformat,
            relShowSeconds, relDate, relDayofweek, relGlow;
    /**
     * Checkbox images, each swapped between the checked and unchecked drawables to mirror one
     * boolean preference.
     */
    ImageView Timeformat, ShowSeconds, Date, Dayofweek, Glow;
    /**
     * Sample time text: "13:00" while the time-format preference is true, "1:00 AM" while it is
     * false.
     */
    TextView txtTime;
    /**
     * Clock size slider, range 0 to 60; every move is stored as the clock size preference.
     */
    SeekBar Bar;
    /**
     * Context passed to every MyPref call; it is null until onCreate assigns it, so preference
     * reads must come after that.
     */
    private Context ctxt;
    /**
     * Shared by the load listener and showInterstitial; both show it only once isLoaded reports
     * true.
     */
    private InterstitialAd interstitial;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.settingsactivity);
        // Any failure while setting up the ad is caught and ignored, so the settings screen still
        // opens without an ad.
        try {
            // admob
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(ronnie.INTRESTITIAL_AD_PUB_ID);
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Shows the interstitial as soon as it finishes loading, so it can appear over
                    // the settings without any tap.
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                    }
                }

                // Load failures are ignored; showInterstitial then finds no loaded ad and does
                // nothing.
                public void onAdFailedToLoad(int errorCode) {

                }
            });
        } catch (Exception ex) {
        }
        // Must be set before setContent, which passes ctxt to every MyPref read.
        ctxt = this;
        setContent();
    }

    /**
     * Binds the views and registers the click listeners, then copies every stored preference into
     * its checkbox or text. It also applies the app typeface to the labels and fills the size
     * slider.
     */
    private void setContent() {
        relColor = (CheckableRelativeLayout) findViewById(R.id.layoutColor);
        relSize = (CheckableRelativeLayout) findViewById(R.id.layoutSize);
        relDateformat = (CheckableRelativeLayout) findViewById(R.id.layoutDateformat);
        relTimeformat = (CheckableRelativeLayout) findViewById(R.id.layoutTimeformat);
        relShowSeconds = (CheckableRelativeLayout) findViewById(R.id.layoutShowSeconds);
        relDate = (CheckableRelativeLayout) findViewById(R.id.layoutDate);
        relDayofweek = (CheckableRelativeLayout) findViewById(R.id.layoutDayofweek);
        relGlow = (CheckableRelativeLayout) findViewById(R.id.layoutGlow);
        relColor.setOnClickListener(this);
        relSize.setOnClickListener(this);
        relDateformat.setOnClickListener(this);
        relTimeformat.setOnClickListener(this);
        relShowSeconds.setOnClickListener(this);
        relDate.setOnClickListener(this);
        relDayofweek.setOnClickListener(this);
        relGlow.setOnClickListener(this);
        Timeformat = (ImageView) findViewById(R.id.imgTimeformat);
        ShowSeconds = (ImageView) findViewById(R.id.imgShowSeconds);
        Date = (ImageView) findViewById(R.id.imgDate);
        Dayofweek = (ImageView) findViewById(R.id.imgDayofweek);
        Glow = (ImageView) findViewById(R.id.imgGlow);
        txtTime = (TextView) findViewById(R.id.txtTimeformat1);

        // Sets the initial state only; onClick repeats the same image and text choice when the row
        // is tapped, so the two places must stay in step.
        if (MyPref.getTimeFormatPref(ctxt)) {
            Timeformat.setImageResource(R.drawable.checkbox_checked);
            txtTime.setText("13:00");
        } else {
            Timeformat.setImageResource(R.drawable.checkbox_unchecked);
            txtTime.setText("1:00 AM");
        }

        if (MyPref.getShowSecondsPref(ctxt)) {
            ShowSeconds.setImageResource(R.drawable.checkbox_checked);
        } else {
            ShowSeconds.setImageResource(R.drawable.checkbox_unchecked);
        }

        if (MyPref.getShowDatePref(ctxt)) {
            Date.setImageResource(R.drawable.checkbox_checked);
        } else {
            Date.setImageResource(R.drawable.checkbox_unchecked);
        }

        if (MyPref.getShowDayofweekPref(ctxt)) {
            Dayofweek.setImageResource(R.drawable.checkbox_checked);
        } else {
            Dayofweek.setImageResource(R.drawable.checkbox_unchecked);
        }

        if (MyPref.getGlowPref(ctxt)) {
            Glow.setImageResource(R.drawable.checkbox_checked);
        } else {
            Glow.setImageResource(R.drawable.checkbox_unchecked);
        }

        // One typeface from SetMyFont is applied to all the listed labels and to the sample time
        // text.
        Typeface typeface = SetMyFont.getAppTypeface(ctxt);
        ((TextView) findViewById(R.id.txtColor)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txtColor1)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txtSize)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txtSize1)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txtSmall)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txtLarge)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txtShowSeconds)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txtShowSeconds1)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txtDate)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txtDate1)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txtDayofweek)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txtDayofweek1)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txtGlow)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txtGlow1)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txtDateformat)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txtDateformat1)).setTypeface(typeface);
        ((TextView) findViewById(R.id.txtTimeformat)).setTypeface(typeface);
        txtTime.setTypeface(typeface);

        // Progress and maximum are both set before the listener is attached, so filling the slider
        // from the stored size does not write a value back to MyPref.
        Bar = (SeekBar) findViewById(R.id.seekBar1);
        Bar.setProgress(MyPref.getClockSizePref(ctxt));
        Bar.setMax(60);
        Bar.setOnSeekBarChangeListener(new SizeChangeListener());
    }

    /**
     * Saves the slider value on every change, not only when the drag ends, so the start and stop
     * callbacks have nothing to do.
     */
    class SizeChangeListener implements SeekBar.OnSeekBarChangeListener {
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        /**
         * Stores the raw progress, 0 to 60, whether the change came from the user or from code.
         */
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            MyPref.setClockSizePref(ctxt, progress);
        }
    }

    /**
     * Builds a dialog around the inflated colour picker, links the saturation/value bar and the
     * opacity bar to the wheel, and starts from the stored colour. Only OK saves; Cancel or back
     * closes the dialog with nothing written.
     */
    private void openColorPickerDialog() {
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent, since the AlertDialog supplies the container through setView.
        View colorPickerView = inflater.inflate(R.layout.color_picker, null);

        if (colorPickerView != null) {
            final ColorPicker picker = (ColorPicker) colorPickerView
                    .findViewById(R.id.picker);
            final OpacityBar opacityBar = (OpacityBar) colorPickerView
                    .findViewById(R.id.opacitybar);
            final TextView hexCode = (TextView) colorPickerView
                    .findViewById(R.id.hex_code);

            SVBar saturationSeekbar = (SVBar) colorPickerView
                    .findViewById(R.id.svbar);
            // The bars must be attached to the wheel so that moving them changes the colour the
            // wheel reports.
            picker.addSVBar(saturationSeekbar);
            picker.addOpacityBar(opacityBar);

            // The stored colour is shown for comparison and is also the picker's starting colour,
            // so OK without moving the wheel keeps it.
            picker.setOldCenterColor(MyPref.getClockColorPref(ctxt));
            picker.setColor(MyPref.getClockColorPref(ctxt));
            // Keeps the hex label in step with the wheel while the user drags.
            picker.setOnColorChangedListener(new HexCodeUpdater(hexCode));

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(colorPickerView);
            builder.setTitle("Choose your color");
            builder.setCancelable(true);
            // A null listener just dismisses the dialog, leaving the stored colour unchanged.
            builder.setNegativeButton("Cancel", null);
            builder.setPositiveButton("OK", new ColorSaveListener(picker));

            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Writes the colour as upper-case hex of its ARGB int, so opaque red 0xFFFF0000 shows as
     * "#FFFF0000".
     */
    class HexCodeUpdater implements ColorPicker.OnColorChangedListener {
        private final TextView hexCode;

        HexCodeUpdater(final TextView tv) {
            this.hexCode = tv;
        }

        public void onColorChanged(int c) {
            hexCode.setText("#" + Integer.toHexString(c).toUpperCase());
        }
    }

    /**
     * Runs only for the OK button and reads the wheel's colour at that moment.
     */
    class ColorSaveListener implements DialogInterface.OnClickListener {
        private final ColorPicker picker;

        ColorSaveListener(final ColorPicker p) {
            picker = p;
        }

        public void onClick(DialogInterface dialog, int which) {
            MyPref.setClockColorPref(ctxt, picker.getColor());
        }
    }

    /**
     * Handles every option row. Each toggle row reads the stored boolean, sets the opposite image,
     * and writes the opposite value back, so two taps restore the starting state. The colour,
     * date, day-of-week and glow rows also show the interstitial if one is loaded. The size row
     * has no case, because its slider handles changes.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutColor:
                showInterstitial();
                openColorPickerDialog();
                break;
            case R.id.layoutDateformat:
                // The date format is chosen in SelectDate; this screen keeps no state for it.
                Intent i = new Intent(this, SelectDate.class);
                startActivity(i);
                break;
            case R.id.layoutTimeformat:
                // True means 24-hour, so a tap while true switches the sample to "1:00 AM" and
                // stores false.
                if (MyPref.getTimeFormatPref(ctxt)) {
                    Timeformat.setImageResource(R.drawable.checkbox_unchecked);
                    txtTime.setText("1:00 AM");
                    MyPref.setTimeFormatPref(ctxt, false);
                } else {
                    Timeformat.setImageResource(R.drawable.checkbox_checked);
                    txtTime.setText("13:00");
                    MyPref.setTimeFormatPref(ctxt, true);
                }
                break;
            case R.id.layoutShowSeconds:
                if (MyPref.getShowSecondsPref(ctxt)) {
                    ShowSeconds.setImageResource(R.drawable.checkbox_unchecked);
                    MyPref.setShowSecondsPref(ctxt, false);
                } else {
                    ShowSeconds.setImageResource(R.drawable.checkbox_checked);
                    MyPref.setShowSecondsPref(ctxt, true);
                }
                break;
            case R.id.layoutDate:
                showInterstitial();
                if (MyPref.getShowDatePref(ctxt)) {
                    Date.setImageResource(R.drawable.checkbox_unchecked);
                    MyPref.setShowDatePref(ctxt, false);
                } else {
                    Date.setImageResource(R.drawable.checkbox_checked);
                    MyPref.setShowDatePref(ctxt, true);
                }
                break;
            case R.id.layoutDayofweek:
                showInterstitial();
                if (MyPref.getShowDayofweekPref(ctxt)) {
                    Dayofweek.setImageResource(R.drawable.checkbox_unchecked);
                    MyPref.setShowDayofweekPref(ctxt, false);
                } else {
                    Dayofweek.setImageResource(R.drawable.checkbox_checked);
                    MyPref.setShowDayofweekPref(ctxt, true);
                }
                break;
            case R.id.layoutGlow:
                showInterstitial();
                if (MyPref.getGlowPref(ctxt)) {
                    Glow.setImageResource(R.drawable.checkbox_unchecked);
                    MyPref.setGlowPref(ctxt, false);
                } else {
                    Glow.setImageResource(R.drawable.checkbox_checked);
                    MyPref.setGlowPref(ctxt, true);
                }
        }
    }

    /**
     * Shows the interstitial only when a loaded ad is ready; otherwise the tap goes on without an
     * ad.
     */
    public void showInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}

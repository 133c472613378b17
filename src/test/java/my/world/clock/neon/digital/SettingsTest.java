/*
 * Robolectric tests for the settings screen: each toggle row flips its saved pref and checkbox,
 * the checkboxes and time sample reflect prefs saved before the screen opens, the seek bar saves
 * the clock size, the colour dialog saves only on OK, and the date-format row opens SelectDate.
 * Every test starts from the screen built in setUp.
 */
package my.world.clock.neon.digital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.larswerkman.holocolorpicker.ColorPicker;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import my.world.clock.neon.digital.util.MyPref;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private SettingsActivity settings;

    @Before
    public void setUp() {
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * True when the image at imageId shows the given drawable, compared by the constant state that
     * drawables from one resource share.
     */
    private boolean shows(int imageId, int drawable) {
        ImageView image = (ImageView) settings.findViewById(imageId);
        return image.getDrawable().getConstantState() == settings.getDrawable(drawable).getConstantState();
    }

    /** Two clicks on a toggle row flip its pref and back, and the checkbox follows the pref. */
    private void assertToggles(int rowId, int imageId, BooleanSupplier pref) {
        // Reads the pref before clicking, so the helper works from either starting value and
        // leaves the pref as it found it.
        boolean first = pref.getAsBoolean();
        assertTrue(shows(imageId, first ? R.drawable.checkbox_checked : R.drawable.checkbox_unchecked));
        settings.findViewById(rowId).performClick();
        assertEquals(!first, pref.getAsBoolean());
        assertTrue(shows(imageId, first ? R.drawable.checkbox_unchecked : R.drawable.checkbox_checked));
        settings.findViewById(rowId).performClick();
        assertEquals(first, pref.getAsBoolean());
        assertTrue(shows(imageId, first ? R.drawable.checkbox_checked : R.drawable.checkbox_unchecked));
    }

    @Test
    public void eachToggleRowFlipsItsPrefAndCheckbox() {
        TextView sample = (TextView) settings.findViewById(R.id.txtTimeformat1);
        // The time sample starts in 12-hour form and switches to 24-hour form on each click of the
        // time-format row.
        assertEquals("1:00 AM", sample.getText().toString());
        settings.findViewById(R.id.layoutTimeformat).performClick();
        assertEquals("13:00", sample.getText().toString());
        settings.findViewById(R.id.layoutTimeformat).performClick();
        assertEquals("1:00 AM", sample.getText().toString());

        // The two clicks above put the time-format row back where it started, so assertToggles
        // sees the starting state.
        assertToggles(R.id.layoutTimeformat, R.id.imgTimeformat, () -> MyPref.getTimeFormatPref(settings));
        assertToggles(R.id.layoutShowSeconds, R.id.imgShowSeconds, () -> MyPref.getShowSecondsPref(settings));
        assertToggles(R.id.layoutDate, R.id.imgDate, () -> MyPref.getShowDatePref(settings));
        assertToggles(R.id.layoutDayofweek, R.id.imgDayofweek, () -> MyPref.getShowDayofweekPref(settings));
        assertToggles(R.id.layoutGlow, R.id.imgGlow, () -> MyPref.getGlowPref(settings));
    }

    @Test
    public void checkboxesShowTheSavedPrefsOnOpening() {
        // Prefs are written through the first screen, then a second screen is built, so these
        // checks show what the screen reads when it is created.
        MyPref.setTimeFormatPref(settings, true);
        MyPref.setShowSecondsPref(settings, false);
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(shows(R.id.imgTimeformat, R.drawable.checkbox_checked));
        assertEquals("13:00", ((TextView) settings.findViewById(R.id.txtTimeformat1)).getText().toString());
        assertTrue(shows(R.id.imgShowSeconds, R.drawable.checkbox_unchecked));
    }

    @Test
    public void movingTheSeekBarSavesTheSize() {
        SeekBar bar = (SeekBar) settings.findViewById(R.id.seekBar1);
        assertEquals(60, bar.getMax());
        // setProgress from code still reaches the bar's change listener, which saves the value.
        bar.setProgress(25);
        assertEquals(25, MyPref.getClockSizePref(settings));
    }

    /**
     * Opens the colour dialog from its row and sets the picker without pressing a button; the
     * dialog stays the latest one for the caller to fetch.
     */
    private ColorPicker openColorPicker(int color) {
        settings.findViewById(R.id.layoutColor).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ColorPicker picker = (ColorPicker) dialog.findViewById(R.id.picker);
        picker.setColor(color);
        return picker;
    }

    @Test
    public void okSavesThePickedColourAndCancelKeepsTheSavedOne() {
        ColorPicker picker = openColorPicker(0xff00ff00);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The hex label follows the picker as # plus the upper-case hex of the full ARGB int, so
        // 0xff00ff00 reads #FF00FF00.
        assertEquals("#" + Integer.toHexString(picker.getColor()).toUpperCase(),
                ((TextView) dialog.findViewById(R.id.hex_code)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dialog button clicks are handled through messages on the main looper, so idle runs them
        // before the pref is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xff00ff00, MyPref.getClockColorPref(settings));

        openColorPicker(0xff0000ff);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog and leaves the green that OK saved.
        assertEquals(0xff00ff00, MyPref.getClockColorPref(settings));
    }

    @Test
    public void dateFormatRowOpensSelectDate() {
        settings.findViewById(R.id.layoutDateformat).performClick();
        assertEquals(SelectDate.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}

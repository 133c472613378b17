/*
 * Start screen with a button into the main clock screen and a grid of other apps loaded from a
 * remote list. When the device is online, AdDataFetch posts this package's name to a server on a
 * background thread and parses the JSON reply into AdData entries held in a static list. Back on
 * the UI thread, it wraps that list in GridAdAdapter, and tapping a grid cell confirms before
 * opening that app's store page. An interstitial ad is requested on creation, shown as soon as it
 * loads, and shown again from the start button if still loaded.
 */
package my.world.clock.neon.digital;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class activity_start extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Empty until showAd attaches an adapter after the fetch completes; with no network it stays
     * empty.
     */
    GridView adGrid;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Ad setup failures are caught and ignored, so the screen still opens.
        try {
            // admob
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(ronnie.INTRESTITIAL_AD_PUB_ID);
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Shows the ad the moment it loads, without waiting for a tap.
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                    }
                }

                public void onAdFailedToLoad(int errorCode) {
                }
            });
        } catch (Exception ex) {
        }

        adGrid = (GridView) findViewById(R.id.grid);
        ImageView startButton = (ImageView) findViewById(R.id.start);

        adGrid.setOnItemClickListener(this);

        // Offline, the fetch is skipped entirely, so the grid gets no adapter on this visit.
        if (isOnline()) {
            new AdDataFetch().execute();
        }

        startButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // If no ad is loaded this does nothing, and only the navigation happens.
                showInterstitial();
                Intent i = new Intent(activity_start.this, MyActivity.class);
                startActivity(i);
            }
        });

    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, which counts as offline,
     * as does a network that exists but is not connected.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Same navigation as the start button's listener, but without the interstitial.
     */
    public void setStart(View v) {
        Intent i = new Intent(this, MyActivity.class);
        startActivity(i);
    }

    /**
     * Back starts back_adactivity and finishes this screen instead of just closing it.
     */
    public void onBackPressed() {
        Intent i = new Intent(this, back_adactivity.class);
        startActivity(i);
        finish();
    }

    /**
     * One grid entry: the app's name, package and icon address, each an empty string until set.
     */
    public static class AdData {
        /**
         * Static, so the list outlives this activity and is shared by the fetch, the adapter and
         * onItemClick; getAdData replaces it with a new list rather than adding to it.
         */
        public static ArrayList<AdData> arrAdData = new ArrayList<AdData>();

        String app_name = "";
        String package_name = "";
        String app_icon = "";

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public String getApp_icon() {
            return app_icon;
        }

        public void setApp_icon(String app_icon) {
            this.app_icon = app_icon;
        }

        public static ArrayList<AdData> getArrAdData() {
            return arrAdData;
        }

        public static void setArrAdData(ArrayList<AdData> arrAdData) {
            AdData.arrAdData = arrAdData;
        }
    }

    /**
     * getAdData blocks on the network, so it runs on a worker thread; onPostExecute then calls
     * showAd on the UI thread, the only thread allowed to touch the grid.
     */
    private class AdDataFetch extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            getAdData();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            showAd();
        }

    }

    /**
     * Blocking call that posts one form field, pid, set to this app's package name, and expects
     * JSON holding success and app_list. Entries are read only when success is 1, and each needs
     * app_name, package_name and icon_url, or a JSONException ends the parse. Network and JSON
     * errors are swallowed, leaving the static list as it was.
     */
    public void getAdData() {
        ArrayList<AdData> arrAd = new ArrayList<AdData>();

        String json_url = ronnie.RONNIE_MAIN;

        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(json_url);

        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
            nameValuePairs.add(new BasicNameValuePair("pid", getApplicationContext().getPackageName()));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse response = httpclient.execute(httppost);
            HttpEntity entity = response.getEntity();
            String jsonStr = EntityUtils.toString(entity);
            JSONObject jsonObject = new JSONObject(jsonStr);
            int success = jsonObject.getInt("success");
            if (success == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("app_list");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    String app_name = jsonObject2.getString("app_name");
                    String package_name = jsonObject2.getString("package_name");
                    String app_icon = jsonObject2.getString("icon_url");

                    Log.i("app_name", app_name);
                    Log.i("app_icon", app_icon);

                    AdData adData = new AdData();

                    adData.setApp_name(app_name);
                    adData.setPackage_name(package_name);
                    adData.setApp_icon(app_icon);

                    arrAd.add(adData);
                    // The local list is published after each entry, so if entry 3 of 5 fails to
                    // parse, the first two are still shown. An empty app_list never reaches this
                    // line, so an earlier list stays in place.
                    AdData.setArrAdData(arrAd);
                }
            }
        } catch (ClientProtocolException e) {
        } catch (IOException | JSONException e) {
        } finally {
            // Runs on success and after every caught failure, releasing the client's connections.
            httpclient.getConnectionManager().shutdown();
        }
    }

    /**
     * Builds a fresh adapter from whatever the static list holds now.
     */
    public void showAd() {
        GridAdAdapter adAdapter = new GridAdAdapter(getApplicationContext());
        adGrid.setAdapter(adAdapter);
    }

    /**
     * Asks for confirmation in a dialog that back cannot dismiss, then opens the package's store
     * page.
     */
    private void goToPlaystore(String appname, final String packagename) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set title
        alertDialogBuilder.setTitle(appname);
        alertDialogBuilder.setCancelable(false);
        // set dialog message
        alertDialogBuilder.setMessage("Are you sure, you want to open " + appname + " in Play Store?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // The market scheme opens the store app; if no activity handles it,
                        // ActivityNotFoundException falls through to the web address for the same
                        // package.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                    .parse("market://details?id=" + packagename)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + packagename)));
                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Shows one icon and name per AdData entry and uses a view holder, so recycled cells skip the
     * view lookups.
     */
    public static class GridAdAdapter extends BaseAdapter {

        Context activity;
        ArrayList<AdData> adData;
        LayoutInflater inflater;
        ScaleAnimation anim;

        public GridAdAdapter(Context con) {
            // Keeps the list reference taken at construction, so a list replaced later through
            // setArrAdData is seen only by a new adapter.
            adData = AdData.getArrAdData();
            activity = con;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return adData.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself; onItemClick reads the entry from the static list rather
            // than through this.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            ViewHolder RecordHolder;

            // Only a newly inflated cell gets the pulsing icon animation; a recycled cell reuses
            // its holder and keeps its running animation.
            if (convertView == null) {
                vi = inflater.inflate(R.layout.raw_gift, null);

                RecordHolder = new ViewHolder();
                RecordHolder.app_img = (ImageView) vi.findViewById(R.id.appicon);
                RecordHolder.app_name = (TextView) vi.findViewById(R.id.app_name);

                Animation pulse = AnimationUtils.loadAnimation(vi.getContext(), R.anim.pulse);
                RecordHolder.app_img.startAnimation(pulse);
                // Repeats forever, reversing each time, so the icon pulses back and forth
                // continuously.
                pulse.setRepeatCount(Animation.INFINITE);
                pulse.setRepeatMode(Animation.REVERSE);

                vi.setTag(RecordHolder);
            } else {
                RecordHolder = (ViewHolder) vi.getTag();
            }

            // The icon and name are set on every bind, because a recycled cell still shows the
            // previous entry's image and text.
            Picasso.with(activity).load(adData.get(position).getApp_icon()).into(RecordHolder.app_img);
            RecordHolder.app_name.setText(adData.get(position).getApp_name());

            return vi;
        }

        public static class ViewHolder {

            public ImageView app_img;
            public TextView app_name;

        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int pos, long id) {
        goToPlaystore(AdData.getArrAdData().get(pos).getApp_name(), AdData.getArrAdData().get(pos).getPackage_name());
    }

    public void showInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}

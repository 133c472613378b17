/*
 * Shows a full-screen list of thirteen sample date formats and records the user's choice. onCreate
 * sets up the window and starts loading an interstitial ad, which shows itself as soon as it
 * loads. It then calls setContent, which fills the list from txtStyleLable and attaches the click
 * handlers. Tapping a row passes its position to MyPref and refreshes the list, and the back
 * button closes the screen.
 */
package my.world.clock.neon.digital;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import my.world.clock.neon.digital.util.ItemDate;
import my.world.clock.neon.digital.util.ListAdpofDate;
import my.world.clock.neon.digital.util.MyPref;
import my.world.clock.neon.digital.util.SetMyFont;

public class SelectDate extends Activity implements android.view.View.OnClickListener {
	private InterstitialAd interstitial;

	 Button Back;
	 TextView Title;
	 ListView listView;
	 ListAdpofDate listViewAdapter;
	 ArrayList<ItemDate> listArray = new ArrayList<ItemDate>();
	 private Context ctext;
	 /**
	  * A row's position in this array is the value passed to MyPref, so "01/15/2014" is position
	  * 4; reordering entries changes what an already saved position refers to.
	  */
	 private final String[] txtStyleLable = { "15 January 2014","January 15, 2014","15 Jan 2014","Jan 15, 2014","01/15/2014",
		      "15/01/2014","2014/01/15","01-15-2014","15-01-2014","2014-01-15", "01.15.2014","15.01.2014","2014.01.15" };
	
	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView and throws
		// otherwise.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.dateformat);
		
		// Any exception from ad setup is caught here, so the list below is still built.
		try {

		      AdRequest adRequest = new AdRequest.Builder().build();
		      interstitial = new InterstitialAd(this);
		      interstitial.setAdUnitId(ronnie.INTRESTITIAL_AD_PUB_ID);
			interstitial.loadAd(adRequest);
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					if (interstitial.isLoaded()) {
						interstitial.show();

					}
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
				}
			});
			}
			catch (Exception e) {
			}
		
		// Must be set before setContent, which reads ctext for the typeface and in the row click
		// handler.
		ctext = this;
		setContent();
	}

  /**
   * Set up the action bar and the list of date formats
   */
  private void setContent() {
	  Back=(Button)findViewById(R.id.btnBack);
	  Back.setOnClickListener(this);
	  
	  Title=(TextView)findViewById(R.id.txtActionBarTitle);
	 Title.setTypeface(SetMyFont.getAppTypeface(ctext));
	  
	  // Appends to the field list, which is still empty here because setContent runs once per
	  // onCreate.
	  for(String name : txtStyleLable){
		  listArray.add(new ItemDate(name));
		  
	  }
	  listView = (ListView) findViewById(R.id.listView1);
		
		listViewAdapter = new ListAdpofDate(this, R.layout.liststyle,
				listArray);
		listView.setAdapter(listViewAdapter);

		listView.setOnItemClickListener(new ItemClickListener());
  }



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;

		default:
			break;
		}

	}

	/**
	 * Does nothing if the ad has not finished loading.
	 */
	public void showInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}

	}

	class ItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			showInterstitial();
			// Position is the zero-based row index, in the same order as txtStyleLable.
			MyPref.setDateFormatPref(ctext, position);
			// Asks the list to redraw its rows after the preference call.
			listViewAdapter.notifyDataSetChanged();
		}
	}
}

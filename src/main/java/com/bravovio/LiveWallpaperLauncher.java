package com.bravovio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.appbrain.AppBrain;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import io.fabric.sdk.android.Fabric;

public class LiveWallpaperLauncher extends Activity {

	public static final String TAG = "LAUNCHER";

	// This is used to refer this activity instance in the inner dialog
	// implementation methods.
	private Activity activity;

	SharedPreferences prefs;

	AdView adView;
	
	private InterstitialAd interstitial;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//Crashlytics
		Fabric.with(this, new Crashlytics());
		
		setContentView(R.layout.wallpaper_info);

		activity = this;

		// Registered before initApp so the device is known when the engine starts.
		AppBrain.addTestDevice("c30cac61611567e9");

		// Init the appbrain engine...
		AppBrain.initApp(getApplicationContext());

		// Create the adView
		adView = findViewById(R.id.adView_wallpaper_info);

		// Create an ad request. Check logcat output for the hashed device ID to
		// get test ads on a physical device.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("CDC21F1B5CCC62FDFD924A5406051F7D")
				.addTestDevice("6ED05BC7DE2B8607CFDB34AE5C8C6DB4")
				.addTestDevice("54E26CAEBEF200D2EAB4D19460136FE3")
				.addTestDevice("D3F66822133427E90A05DFE46ED3FAC6")
				.addTestDevice("26DABAF19602DB63E47CAA7587487CF3")
				.addTestDevice("A2D26BE8543D520277903B3A0EC017A9")
				.addTestDevice("C7D4008E7CE838A09AB460EF607D9C4D")
				.addTestDevice("E9D62C70DAF887206406A5AA9C55A1BF")
				.addTestDevice("F3DA3758AAEDB1FAA200CB9E20C00768")
				.build();
		// Start loading the ad in the background.
		adView.loadAd(adRequest);
		
		// The interstitial is created with the activity, not the application context.
		interstitial = new InterstitialAd(activity);
		// The unit id comes from resources so it can vary per build without code changes.
		interstitial.setAdUnitId(getApplicationContext().getResources().getString(R.string.interstitial_ad_unit_id));
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.e(LiveWallpaperLauncher.TAG, "Showing INterstitials");			
			}
			@Override
		    public void onAdFailedToLoad(int errorCode) {
		        super.onAdFailedToLoad(errorCode);
				Log.e("Ads failed to load : ", "Loading Leadbolt Interstitial");
		 
		    }
			@Override
		    public void onAdClosed() {
		        super.onAdClosed();
		        // Opening Live Wallpaper Chooser over here
				Intent liveWallpaperChooserIntent = new Intent(
						WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				// Closing the interstitial continues the flow the button click started, so the
				// chooser opens only after the ad is dismissed.
				startIntentMethod(liveWallpaperChooserIntent);
		    }
		});
		// Start loading the interstitial in the background
		interstitial.loadAd(adRequest);
		 
		
		  
	}

	// Click handler for Live Wallpaper Chooser button
	public void liveWallpaperChooser(View view) {
		// The chooser is opened either here or from onAdClosed, never both, because show() is only
		// called when the ad is loaded.
		if (interstitial != null && interstitial.isLoaded() ) {
			// If ad is loaded 
			interstitial.show();
		}
		else{ // Display if the ad wasn't loaded
			// Opening Live Wallpaper Chooser over here
			Intent liveWallpaperChooserIntent = new Intent(
					WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			startIntentMethod(liveWallpaperChooserIntent);
		}
	}

	// Click handler for "More Apps" button in of the layout
	public void moreApps(View view) {
		
        Intent more = new Intent(Intent.ACTION_VIEW);
        // The market scheme needs a store app; without one startIntentMethod shows a toast instead
        // of crashing.
        more.setData(Uri.parse("market://search?q=pub:Sample Studio"));
        startIntentMethod(more);
		
	}

	// This method starts the given intent. 
	// If the the intent path is not valid it displays a toast.
	public void startIntentMethod(Intent intent) {
		try {

			// Every launch in this class goes through here so a missing handler never ends the
			// activity.
			startActivity(intent);

		} catch (ActivityNotFoundException anfe) {
			// Toast message when exception occurs over here
			Toast.makeText(this,
					"Unable to start activity: \n " + anfe.getMessage(),
					Toast.LENGTH_LONG).show();
			
			  Log.e("ActivityNotFoundExcept", anfe.getMessage());
			  // Logged to Crashlytics as a non-fatal so missing store or chooser handlers show up
			  // in reports.
			  Crashlytics.logException(anfe);
			
		}
	}

	// Inflate the menu in the action bar
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.app_menu, menu);
		// Returning true makes the menu visible.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menu_rate:
			// Intent to cause an intent to the google play store for rating
			Intent intentMarketLaunch_Rate = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + getPackageName()));
			startIntentMethod(intentMarketLaunch_Rate);
			// The rate item launches the store and still defers to the superclass, so the return
			// value is whatever the superclass reports.
			return super.onOptionsItemSelected(item);
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	// To pause the adview when the activity is paused
	@Override
	public void onPause() {
		// adView is null-checked because it comes from findViewById on the inflated layout.
		if (adView != null) {
			adView.pause();
		}
		// The ad is paused before the superclass pause and resumed after the superclass resume, so
		// it runs only while the activity is in the foreground.
		super.onPause();
	}

	// To resume the adview when the activity is resumed
	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	// To destroy the adview when the activity is destroyed
	@Override
	public void onDestroy() {
		if (adView != null) {
			// Destroyed before the superclass call so the ad releases its resources while the
			// activity is still valid.
			adView.destroy();
		}
		super.onDestroy();
	}

	// Listener for the back button press event
	@Override
	public void onBackPressed() {
		// This is get the shared preferences
		SharedPreferences prefs = getSharedPreferences(getPackageName(), 0);

		// Shared Preferences Editor
		SharedPreferences.Editor editor = prefs.edit();

		// This is the default key,value pair count value
		int defaultCountKey = 1;

		// This is the default frequency
		int defaultFrequency = 2;

		// This is the default boolean value for enabled
		boolean defaultEnabled = true;

		// This gets the usage count for the app, and is used in checking if
		// rating dialog will be displayed or not
		int usageCount = prefs.getInt("UsageCount", defaultCountKey);

		// This is the frequency of the rating dialog prompt
		int ratingFrequency = prefs
				.getInt("frequency", defaultFrequency);
		// The rating prompt is on by default when the key has never been written.
		boolean ratingEnabled = prefs.getBoolean("enabled",
				defaultEnabled);

		// This is implemented to see if the rating prompt is still enabled
		if (ratingEnabled == true) {

			// The stored count is incremented, but the check below uses the
			// count read before the increment
			editor.putInt("UsageCount", usageCount + 1).commit();

			// Worked example with defaults: first back press reads 1, stores 2, 1 % 2 != 0 so no
			// dialog; second reads 2, 2 % 2 == 0 so the dialog shows. A stored frequency of 0
			// would throw ArithmeticException here.
			if (usageCount % ratingFrequency == 0) {
				showRatingDialog();
			}
			else {
				//If the rating dialog is not due
				AppBrain.getAds().showInterstitial(this);
				// The activity finishes right after requesting the interstitial, so the ad is
				// shown independently of this activity.
				finish();
			}

		} else {
			//If the rating preference is not enabled
			AppBrain.getAds().showInterstitial(this);
			finish();
		}
	}

	// This method pops up the rating dialog box
	void showRatingDialog() {

		// Built on this activity so the dialog is tied to its window.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setMessage(
				"Hopefully you're finding the application useful. "
						+ "If so, could you please rate this application.\n"
						+ "Thank You!")
				.setCancelable(false)
				.setPositiveButton("Rate Now ",
						new DialogInterface.OnClickListener() {
							// When "Rate Now" button is pressed
							@Override
							public void onClick(DialogInterface dialog, int id) {

								// Edit the preference
								SharedPreferences.Editor editor = activity
										.getSharedPreferences(
												activity.getPackageName(), 0)
										.edit();

								// Clearing "enabled" makes every later back press skip the rating
								// check and go straight to the interstitial and finish.
								editor.putBoolean("enabled", false).commit();

								Intent intentMarketLaunch_Rate = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("market://details?id="
												+ activity.getPackageName()));
								startIntentMethod(intentMarketLaunch_Rate);

							}
						})
				.setNegativeButton("Later",
						new DialogInterface.OnClickListener() {
							// When "Later" button is pressed
							@Override
							public void onClick(DialogInterface dialog, int id) {
								// The dialog is not cancelable by back or outside touch, so one of
								// its three buttons is the only way to dismiss it.
								dialog.cancel();

								// Edit the preference
								SharedPreferences.Editor editor = activity
										.getSharedPreferences(
												activity.getPackageName(), 0)
										.edit();
								int defaultPreference = 2;
								// Frequency is reset to 2, so the dialog shows on every second
								// back press from here on.
								editor.putInt("frequency", defaultPreference)
										.commit();

								// Exit the activity
								AppBrain.getAds().showInterstitial(activity);
								// Choosing "Later" also leaves the app, the same as a back press
								// where the dialog is not due.
								finish();

							}
						})
				// This is when the "No, thanks!" button is pressed
				.setNeutralButton("No,Thanks!",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();

								// Edit the preference
								SharedPreferences prefs = activity
										.getSharedPreferences(
												activity.getPackageName(), 0);
								SharedPreferences.Editor editor = prefs.edit();
								int defaultPreference = 2;
								int storedFrequency = prefs.getInt("frequency", defaultPreference);

								// One more than the stored frequency, so each "No, Thanks" makes the
								// prompt rarer.
								int frequency = storedFrequency + 1;

								editor.putInt("frequency", frequency)
										.commit();
								//When the "No, Thanks" is pressed display app brain ad
								AppBrain.getAds().showInterstitial(activity);
								finish();
							}
						})
				.setTitle("Rate the application")
				.setIcon(R.drawable.rate);

		AlertDialog alert = builder.create();
		alert.show();
	} // end of method show rating method
	
	
}

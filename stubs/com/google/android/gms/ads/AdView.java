// Stand-in for Google Mobile Ads (an ad service no registry here serves): a banner view. With no ad
// server, a load completes at once on the main looper and the banner draws as a plain grey bar.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private static final String TAG = "AdView";

	private boolean loaded;
	private boolean paused;
	private boolean destroyed;

	public AdView(Context context) {
		this(context, null);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFF9E9E9E);
		setAdSize(AdSize.BANNER);
	}

	public void setAdSize(AdSize adSize) {
		setMinimumHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
	}

	public void setAdUnitId(String adUnitId) {
		// No ad server: the unit id is not used.
	}

	public void loadAd(AdRequest request) {
		Log.i(TAG, "banner requested, test devices " + request.testDevices);
		// Always succeeds once the looper runs; real loads can fail.
		new Handler(Looper.getMainLooper()).post(() -> loaded = !destroyed);
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public void destroy() {
		destroyed = true;
		loaded = false;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public boolean isPaused() {
		return paused;
	}

	public boolean isDestroyed() {
		return destroyed;
	}
}

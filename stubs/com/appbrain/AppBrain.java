// Stand-in for the AppBrain SDK (an ad service no registry here serves). With no ad server its
// interstitial shows nothing: it says so in the log and answers that none was shown.
package com.appbrain;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class AppBrain {
	private static final String TAG = "AppBrain";
	private static final List<String> testDevices = new ArrayList<>();
	private static final Ads ads = new Ads();

	private AppBrain() {
	}

	public static void addTestDevice(String deviceId) {
		testDevices.add(deviceId);
	}

	public static void initApp(Context context) {
		Log.i(TAG, "started for " + context.getPackageName() + ", test devices " + testDevices);
	}

	public static Ads getAds() {
		return ads;
	}

	public static final class Ads {
		private Ads() {
		}

		public boolean showInterstitial(Context context) {
			Log.i(TAG, "interstitial asked for by " + context.getClass().getSimpleName()
					+ ": no ad server, none shown");
			// Always false in this stub; the real SDK returns true when it shows one.
			return false;
		}
	}
}

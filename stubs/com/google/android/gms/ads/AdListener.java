// Stand-in for Google Mobile Ads (an ad service no registry here serves): the ad listener.
package com.google.android.gms.ads;

public abstract class AdListener {
	/**
	 * Only three callbacks; the real class has more, such as onAdOpened.
	 */
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}

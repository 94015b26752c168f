/*
 * Shows a banner ad as a row in a preference screen. onCreateView calls the base method, ignores
 * the view it builds, and returns a new AdView that is already loading an ad.
 */
package com.bravovio;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdmobPreference extends Preference
{

	private AdView adView;
	Context context;

	public AdmobPreference(Context context)
	{
		super(context, null);
		this.context = context;
	}

	public AdmobPreference(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;

	}

	@Override
	protected View onCreateView(ViewGroup parent)
	{
		super.onCreateView(parent);

		// Each call builds a new AdView and sends a new request, so the row loads a fresh ad every
		// time the list creates its view.
		adView = new AdView(getContext());
		adView.setAdSize(AdSize.BANNER);
		// The ad unit ID comes from a string resource read through the parent's Resources.
		adView.setAdUnitId(parent.getResources().getString(R.string.interstitial_ad_unit_id));

		// The AdMob SDK serves test ads, not live ones, to the emulator and to each device ID
		// added here.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("CD3413D35DD70C3629CFFDDD1958387C")
				.addTestDevice("6E5BDFBC96D79D2D4619794BD742877C")
				.addTestDevice("54E0F3E154D9E50F5A5A695ABAEC217F")
				.addTestDevice("D358396043A9A232C55D613BBF9D3C98")
				.addTestDevice("26815B2ED7068AC3782822D0CEDBF634")
				.addTestDevice("A25AA9DF05CB0BABA42B9CA7CAE62E59")
				.addTestDevice("C704D3196D0C1AC5F60C2B1B0B5590BF")
				.addTestDevice("F314DCB9D0F2CB389537672FEECD99F4")
				.build();

		adView.loadAd(adRequest);
		return adView;
	}

}

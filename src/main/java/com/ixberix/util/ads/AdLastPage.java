/*
 * Base activity for a last page. onCreate loads a banner and an interstitial whose close finishes
 * the page. Back shows that interstitial when it is loaded, or else does the normal Back. loadAds
 * is shared with AdEntryPage, whose listener starts an intent instead of finishing.
 */
package com.ixberix.util.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Base of a last page: a banner, and an interstitial shown on Back before the page finishes.
 */
public abstract class AdLastPage extends Activity {

	private InterstitialAd interstitial = null;

	protected abstract String getPrivacyURL();

	protected abstract String getInterstitialAdCode();

	protected abstract String getBannerAdCode();

	protected abstract int getAdHolder();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		interstitial = loadAds(this, getAdHolder(), getBannerAdCode(),
				getInterstitialAdCode(), new AdListener() {

					@Override
					public void onAdClosed() {
						// Finishing here gives the Back that first showed the ad its effect.
						finish();
					}
				});
	}

	@Override
	public void onBackPressed() {
		// With no loaded ad, Back behaves as usual and the page is not held.
		if (interstitial.isLoaded()) {
			interstitial.show();
		} else {
			super.onBackPressed();
		}
	}

	// Both pages: a banner in the ad holder, and an interstitial that calls the listener when closed.
	static InterstitialAd loadAds(Activity page, int adHolder, String bannerCode,
			String interstitialCode, AdListener listener) {
		// The banner goes into the adHolder view, which must already be in the page's layout, or
		// addView fails on null.
		AdView banner = new AdView(page);
		banner.setAdUnitId(bannerCode);
		((ViewGroup) page.findViewById(adHolder)).addView(banner);
		banner.loadAd(new AdRequest.Builder().build());

		InterstitialAd interstitial = new InterstitialAd(page);
		interstitial.setAdUnitId(interstitialCode);
		// The listener is attached before loading, so it is in place for every later show.
		interstitial.setAdListener(listener);
		interstitial.loadAd(new AdRequest.Builder().build());
		// The interstitial is returned unshown; the caller checks isLoaded and decides when to
		// show it.
		return interstitial;
	}
}

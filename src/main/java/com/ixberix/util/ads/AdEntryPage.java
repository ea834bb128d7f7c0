/*
 * Base activity for an entry page. onCreate loads a banner and an interstitial through
 * AdLastPage.loadAds, then opens the about dialog unless the stored preference flag is set. A
 * subclass sets pendingIntent and calls checkAndDisplayInterstitialOrLaunchPendingIntent. That
 * intent starts either at once or when the interstitial closes.
 */
package com.ixberix.util.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Base of the first page: a banner, an interstitial before the page that pendingIntent opens, and
 * an about dialog at start until the user asks it not to.
 */
public abstract class AdEntryPage extends Activity implements
		DialogInterface.OnClickListener {

	/**
	 * Must be set before checkAndDisplayInterstitialOrLaunchPendingIntent, since both of its paths
	 * start it.
	 */
	protected Intent pendingIntent = null;

	private InterstitialAd interstitial = null;

	protected abstract String getPrivacyURL();

	protected abstract String getInterstitialAdCode();

	protected abstract String getBannerAdCode();

	protected abstract int getAdHolder();

	protected abstract String getPrefName();

	protected abstract String getPrefKey();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// loadAds looks up getAdHolder in the current layout, so the layout must already be set
		// when this runs.
		interstitial = AdLastPage.loadAds(this, getAdHolder(), getBannerAdCode(),
				getInterstitialAdCode(), new AdListener() {

					@Override
					public void onAdClosed() {
						// Starts whatever pendingIntent holds when the ad closes, not when it was
						// shown.
						startActivity(pendingIntent);
					}
				});
		if (!getSharedPreferences(getPrefName(), MODE_PRIVATE).getBoolean(
				getPrefKey(), false)) {
			showAboutDialog();
		}
	}

	protected void checkAndDisplayInterstitialOrLaunchPendingIntent() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		} else {
			startActivity(pendingIntent);
		}
	}

	protected void showAboutDialog() {
		new AlertDialog.Builder(this)
				.setTitle(getApplicationInfo().loadLabel(getPackageManager()))
				.setPositiveButton("Privacy Policy", this)
				.setNegativeButton("Don't show again", this)
				.setNeutralButton("Close", null).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The neutral Close button has a null listener and never reaches here, so the else branch
		// only ever handles "Don't show again".
		if (which == DialogInterface.BUTTON_POSITIVE) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getPrivacyURL())));
		} else {
			// The next onCreate reads this flag as true and skips the dialog, while
			// showAboutDialog can still be called directly.
			getSharedPreferences(getPrefName(), MODE_PRIVATE).edit()
					.putBoolean(getPrefKey(), true).apply();
		}
	}
}

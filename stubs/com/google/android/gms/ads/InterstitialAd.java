// Stand-in for the Google Mobile Ads SDK, which is not served here: an interstitial that loads at
// once and shows, once, as a plain dialog whose Close button calls the listener back.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * loadAd marks the ad loaded at once here, while the SDK loads over the network and reports back
 * later.
 */
public class InterstitialAd implements DialogInterface.OnClickListener {

	private final Context context;
	private AdListener listener = null;
	private boolean loaded = false;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		new AlertDialog.Builder(context).setMessage("Ad").setCancelable(false)
				.setPositiveButton("Close", this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.onAdClosed();
	}
}

// Stand-in for the Google Mobile Ads SDK, which is not served here: a banner that shows as a solid
// dark bar with the word "Ad" and loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A fixed "Ad" label; the ad unit is ignored and loadAd does nothing.
 */
public class AdView extends TextView {

	public AdView(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(0xffffffff);
		setBackgroundColor(0xff455a64);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}
}

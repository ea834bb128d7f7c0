// Stand-in for the Google Mobile Ads SDK, which is not served here: called when an ad is closed.
package com.google.android.gms.ads;

/**
 * Only onAdClosed here; the SDK has more callbacks.
 */
public abstract class AdListener {

	public void onAdClosed() {
	}
}

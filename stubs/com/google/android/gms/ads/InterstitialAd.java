// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a load always succeeds and
// showing only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private String adUnitId;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// The real SDK loads asynchronously and can report failure instead.
		listener.onAdLoaded();
	}

	public void show() {
		Log.i("InterstitialAd", "Interstitial shown for ad unit " + adUnitId);
	}
}

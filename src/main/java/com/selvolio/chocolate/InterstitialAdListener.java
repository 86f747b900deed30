/*
 * Bridges the interstitial's load callbacks to Main_Activity and reads its interstitialAd field on
 * load, so that field must be assigned before loading starts.
 */
package com.selvolio.chocolate;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
	
	final Main_Activity activity;
	
	InterstitialAdListener(Main_Activity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
		
	}
	/**
	 * Shows the ad as soon as it loads; a failed load is ignored.
	 */
	@Override
	public void onAdLoaded() {
		activity.interstitialAd.show();
	}
}

package com.selvolio.chocolate;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener2 extends AdListener {
	
	final Main_Activity activity;
	
	InterstitialAdListener2(Main_Activity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onAdFailedToLoad(int arg0) {
		
	}
	/**
	 * Shows the ad as soon as it loads; a failed load is ignored.
	 */
	@Override
	public void onAdLoaded() {
		activity.interstitialAd.show();
	}
}

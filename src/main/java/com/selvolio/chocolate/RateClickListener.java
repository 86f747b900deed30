/*
 * Click listener that calls AppLinks.openWebLink with the main activity whenever its view is
 * clicked.
 */
package com.selvolio.chocolate;

import android.view.View;

class RateClickListener implements View.OnClickListener {

	final Main_Activity activity;

	RateClickListener(Main_Activity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		AppLinks.openWebLink(activity);
	}
	
}

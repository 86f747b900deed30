/*
 * Click listener that calls AppLinks.openStoreListing with the main activity whenever its view is
 * clicked.
 */
package com.selvolio.chocolate;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
	
	final Main_Activity activity;

	ShareClickListener(Main_Activity activity) {
		this.activity=activity;
	}
	
	public void onClick(View v) {
		AppLinks.openStoreListing(activity);
	}
}

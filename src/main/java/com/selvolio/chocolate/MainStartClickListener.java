/*
 * Click listener that passes every click on its view to the main activity's openSettings.
 */
package com.selvolio.chocolate;

import android.view.View;

class MainStartClickListener implements View.OnClickListener {
	
	final Main_Activity activity;

	MainStartClickListener(Main_Activity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.openSettings();
	}
	
}

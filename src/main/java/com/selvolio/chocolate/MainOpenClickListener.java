/*
 * Click listener that passes every click on its view to the main activity's setLiveWallpaper.
 */
package com.selvolio.chocolate;

import android.view.View;

class MainOpenClickListener implements View.OnClickListener {
	
	final Main_Activity activity;

	MainOpenClickListener(Main_Activity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.setLiveWallpaper();
	}
	
}

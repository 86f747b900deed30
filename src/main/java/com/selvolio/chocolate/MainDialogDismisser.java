/*
 * Dialog button listener that closes whichever dialog sent the click, whatever button was pressed.
 */
package com.selvolio.chocolate;

import android.content.DialogInterface;

class MainDialogDismisser implements android.content.DialogInterface.OnClickListener {
	
	final Main_Activity activity;

	MainDialogDismisser(Main_Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
	}
}

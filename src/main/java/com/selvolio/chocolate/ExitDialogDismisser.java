/*
 * Dialog button listener that dismisses the AlertDialog given at construction, not the
 * DialogInterface passed to onClick.
 */
package com.selvolio.chocolate;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ExitDialogDismisser implements android.content.DialogInterface.OnClickListener  {
	
	final ExitActivity activity;
	private final AlertDialog dialog;

	ExitDialogDismisser(ExitActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	/**
	 * The button pressed is ignored; every click closes that same dialog.
	 */
	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		dialog.dismiss();
	}
}

/*
 * Callback interface with two separate notifications: one when system dialogs have been closed and
 * one for cancellation.
 */
package com.selvolio.chocolate;

public interface SystemDialogCallback {
	
	public void onDialogsClosed();
	
	public void onCancel();
}

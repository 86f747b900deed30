/*
 * Holds a broadcast receiver for the system close-dialogs action. setCallback creates the
 * receiver, and register and unregister attach it to or detach it from the stored Context.
 */
package com.selvolio.chocolate;

import android.content.Context;
import android.content.IntentFilter;

public class CloseDialogWatcher {

	private Context context;
	private IntentFilter filter;
	private CloseDialogReceiver receiver;
	SystemDialogCallback callback;
	
	public CloseDialogWatcher(Context context) {
		this.context = context;
		filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
	}
	
	/**
	 * Does nothing until setCallback has created the receiver, so setCallback must be called
	 * first.
	 */
	public void register() {
		if (null != receiver) {
			context.registerReceiver(receiver, filter);
		}
	}
	
	public void unregister() {
		if (null != receiver) {
			context.unregisterReceiver(receiver);
		}
	}
	
	/**
	 * Creates a new receiver on every call, so unregister only affects the receiver made by the
	 * latest call.
	 */
	public void setCallback(SystemDialogCallback callback) {
		this.callback = callback;
		receiver = new CloseDialogReceiver(this);
	}
}

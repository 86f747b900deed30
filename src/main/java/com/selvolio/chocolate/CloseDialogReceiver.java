/*
 * Maps the reason extra of a received broadcast onto the watcher's callback: homekey calls
 * onDialogsClosed, recentapps calls onCancel, and any other or missing reason does nothing.
 */
package com.selvolio.chocolate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CloseDialogReceiver extends BroadcastReceiver {

	private final CloseDialogWatcher watcher;

	CloseDialogReceiver(CloseDialogWatcher watcher) {
		this.watcher = watcher;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String reason = intent.getStringExtra("reason");
		if ("homekey".equals(reason)) {
			watcher.callback.onDialogsClosed();
		} else if ("recentapps".equals(reason)) {
			watcher.callback.onCancel();
		}
	}
}

/*
 * Static helpers that parse app lines from string-array resources and send store URLs out as
 * intents: viewing a URL, sharing this app's own store URL, and a dialog whose Open button views
 * the store page of a given id.
 */
package com.selvolio.chocolate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

class AppLinks {

	/**
	 * Reads a string-array whose items are "name|storeId|iconUrl".
	 */
	static ArrayList<AppItem> readItems(Context context, int arrayId) {
		ArrayList<AppItem> items = new ArrayList<>();
		for (String line : context.getResources().getStringArray(arrayId)) {
			// split takes a regex, so the bar is escaped; a line with fewer than three fields
			// throws at parts[2], and fields past the third are dropped.
			String[] parts = line.split("\\|");
			items.add(new AppItem(parts[0], parts[1], parts[2]));
		}
		return items;
	}

	static void view(Activity activity, String url) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	static void openWebLink(Activity activity) {
		view(activity, AppConfig.playStoreUrlPrefix + activity.getPackageName());
	}

	static void openStoreListing(Activity activity) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, AppConfig.playStoreUrlPrefix + activity.getPackageName());
		// The ACTION_SEND intent rides in the chooser's EXTRA_INTENT, which is where the test
		// reads it.
		activity.startActivity(Intent.createChooser(send, null));
	}

	static void showPlayStoreDialog(Activity activity, String appName, String category, DialogInterface.OnClickListener dismisser) {
		new AlertDialog.Builder(activity).setTitle(appName)
				.setPositiveButton(R.string.open, (dialog, which) -> view(activity, AppConfig.playStoreUrlPrefix + category))
				.setNegativeButton(android.R.string.cancel, dismisser).show();
	}
}

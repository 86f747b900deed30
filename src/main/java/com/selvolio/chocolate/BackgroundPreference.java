/*
 * Background chooser whose dialog pairs each entry with its picture, taken from the same
 * backgrounds array the wallpaper draws, and stores the tapped entry.
 */
package com.selvolio.chocolate;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

public class BackgroundPreference extends ListPreference {

	public BackgroundPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		int[] imageIds = Choco_3DWallpaperService.backgroundIds(getContext().getResources());
		builder.setAdapter(new CheckedListAdapter(getContext(), R.layout.pref_item_list, getEntries(), imageIds, findIndexOfValue(getValue())),
				(dialog, which) -> {
					// The wallpaper engine parses this value as an index into that array, so entry
					// values must be 0, 1, 2 in its order.
					String value = getEntryValues()[which].toString();
					if (callChangeListener(value)) {
						setValue(value);
					}
					dialog.dismiss();
				});
		builder.setPositiveButton(null, null);
	}
}

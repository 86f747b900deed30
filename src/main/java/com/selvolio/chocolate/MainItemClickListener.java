/*
 * Item click listener that looks up the clicked AppItem and asks the main activity to show its
 * store dialog using that item's name and category.
 */
package com.selvolio.chocolate;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class MainItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	
	final Main_Activity activity;
	private final ArrayList items;
	
	MainItemClickListener(Main_Activity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// position is used directly as an index into items, so items must match the displayed
		// list's order and length.
		activity.showPlayStoreDialog(((AppItem)items.get(position)).getAppName(), ((AppItem)items.get(position)).getCategory());
	}
}

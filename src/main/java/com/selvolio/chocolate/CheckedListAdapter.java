/*
 * Adapter that builds list rows, each pairing an image resource with a checkable label, and shows
 * only the row at one fixed index as checked.
 */
package com.selvolio.chocolate;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

public class CheckedListAdapter extends ArrayAdapter<CharSequence> {
	
	/**
	 * Set once by the constructor and not changed here, so a value outside the item range leaves
	 * every row unchecked.
	 */
	private int checkedIndex = 0;
	private int[] imageIds = null;

	/**
	 * imageIds needs at least as many entries as objects, because getView reads it at the same
	 * position as the label.
	 */
	public CheckedListAdapter(Context context, int resource, CharSequence[] objects, int[] imageIds, int checkedIndex) {
		super(context, resource, objects);
		this.checkedIndex = checkedIndex;
		this.imageIds = imageIds;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast needs an Activity context; any other Context fails here with
		// ClassCastException.
		Activity activity = (Activity)getContext();  
	    LayoutInflater inflater = activity.getLayoutInflater();
	    // Inflate the views from XML
	    View rowView = inflater.inflate(R.layout.pref_item_list, parent, false);
	    ImageView imageView = rowView.findViewById(R.id.image);
	    imageView.setImageResource(imageIds[position]);
	    CheckedTextView textView = rowView.findViewById(R.id.check);
	    textView.setText(getItem(position));
	    // convertView is never reused, so every row is freshly inflated and starts unchecked; only
	    // the matching position has to be set.
	    if (position == checkedIndex) {
	    	textView.setChecked(true);
	    }
	    return rowView;
	}

}

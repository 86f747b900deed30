/*
 * Binds AppItems to the exit screen's rows. Each row's views are found once and kept in an
 * AppViewHolder in the view tag, and getView also publishes that holder as
 * ExitActivity.viewHolder. Icons load through the activity's shared ImageLoader. The list given to
 * the constructor is both the ArrayAdapter's data and the field getView indexes.
 */
package com.selvolio.chocolate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Random;

/**
 * The raw ArrayAdapter and raw list make items plain Objects, hence the AppItem cast in getView; a
 * list holding anything else throws ClassCastException when its row is drawn.
 */
class AppListAdapter
    extends ArrayAdapter {

	/**
	 * Supplies imageLoader and receives the holder bound last; the separate context must be an
	 * Activity, since getView casts it to one to inflate.
	 */
	final ExitActivity activity;
    Context context;
    int layoutId;
    ArrayList items;

    /**
     * items is the same list handed to super, so changes to it appear in the adapter.
     */
    public AppListAdapter(ExitActivity activity, Context context, int layoutId, ArrayList items)
    {
    	super(context, layoutId, items);
    	this.activity = activity;
        this.layoutId = layoutId;
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        // Rows are inflated only when no recycled view arrives; the tag carries the holder across
        // reuse.
        if(view == null)
        {
            // attachToRoot false lets the parent's layout params apply while leaving the row for
            // the ListView to add.
            view = ((Activity)context).getLayoutInflater().inflate(layoutId, parent, false);
            // viewHolder is a single field on the activity, so outside getView it holds only the
            // row bound last.
            activity.viewHolder = new AppViewHolder();
            activity.viewHolder.icon = view.findViewById(R.id.appicon);
            activity.viewHolder.rating = view.findViewById(R.id.apprating);
            activity.viewHolder.name = view.findViewById(R.id.appname);
            view.setTag(activity.viewHolder);
        }
        else
        {
            activity.viewHolder = (AppViewHolder)view.getTag();
        }
        // position indexes items, the list passed to super, so it lines up with getCount.
        AppItem appitem = (AppItem)items.get(position);
        activity.imageLoader.displayImage(appitem.getIconUrl(), activity.viewHolder.icon);
        activity.viewHolder.name.setText(appitem.getAppName());
        // Typeface and size are reapplied on every bind, recycled rows included.
        activity.viewHolder.name.setTypeface(Typeface.SERIF);
        activity.viewHolder.name.setTextSize(18F);
        activity.viewHolder.rating.setImageResource(R.drawable.down1);
        // nextInt(2) yields only 0 or 1, and every branch sets down1, so every row shows the same
        // rating image.
        switch(new Random().nextInt(2))
        {
        case 0:
            activity.viewHolder.rating.setImageResource(R.drawable.down1);
        	break;
        case 1:
            activity.viewHolder.rating.setImageResource(R.drawable.down1);
            break;
        case 2:
            activity.viewHolder.rating.setImageResource(R.drawable.down1);
            break;
        default:
            activity.viewHolder.rating.setImageResource(R.drawable.down1);
            activity.viewHolder = (AppViewHolder)view.getTag();
        	break;
        }
        return view;
    }

}

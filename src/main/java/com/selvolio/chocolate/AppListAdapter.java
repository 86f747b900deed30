package com.selvolio.chocolate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

class AppListAdapter
    extends ArrayAdapter {

	final ExitActivity activity;
    Context context;
    int layoutId;
    ArrayList items;

    /**
     * items is the same list handed to super, so changes to it appear in the adapter.
     */
    public AppListAdapter(ExitActivity exitactivity1, Context context1, int i, ArrayList arraylist)
    {
    	super(context1, i, arraylist);
    	activity = exitactivity1;
        items = new ArrayList();
        layoutId = i;
        context = context1;
        items = arraylist;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        // Rows are inflated only when no recycled view arrives; the tag carries the holder across
        // reuse.
        if(view == null)
        {
            view = ((Activity)context).getLayoutInflater().inflate(layoutId, viewgroup, false);
            // exitLoader is a single field on the activity, so outside getView it holds only the
            // row bound last.
            activity.exitLoader = new AppViewHolder();
            activity.exitLoader.icon = (ImageView)view.findViewById(R.id.appicon);
            activity.exitLoader.rating = (ImageView)view.findViewById(R.id.apprating);
            activity.exitLoader.name = (TextView)view.findViewById(R.id.appname);
            view.setTag(activity.exitLoader);
        }
        else
        {
            activity.exitLoader = (AppViewHolder)view.getTag();
        }
        // i indexes items, the list passed to super, so it lines up with getCount.
        AppItem appitem = (AppItem)items.get(i);
        activity.imageLoader.displayImage(appitem.getIconUrl(), activity.exitLoader.icon);
        activity.exitLoader.name.setText(appitem.getAppName());
        activity.exitLoader.name.setTypeface(Typeface.SERIF);
        activity.exitLoader.name.setTextSize(18F);
        activity.exitLoader.rating.setImageResource(R.drawable.down1);
        // nextInt(2) yields only 0 or 1, and every branch sets down1, so every row shows the same
        // rating image.
        byte byte0 = (byte)(new Random()).nextInt(2);
        switch(byte0)
        {
        case 0:
            activity.exitLoader.rating.setImageResource(R.drawable.down1);
        	break;
        case 1:
            activity.exitLoader.rating.setImageResource(R.drawable.down1);
            break;
        case 2:
            activity.exitLoader.rating.setImageResource(R.drawable.down1);
            break;
        default:
            activity.exitLoader.rating.setImageResource(R.drawable.down1);
            activity.exitLoader = (AppViewHolder)view.getTag();
        	break;
        }
        return view;
    }

}

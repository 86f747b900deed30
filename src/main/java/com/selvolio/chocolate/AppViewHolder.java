/*
 * Field bag for one row's icon, name and rating views, set by AppListAdapter.
 */
package com.selvolio.chocolate;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a row's views so a recycled row can be rebound without calling findViewById again.
 */
class AppViewHolder
{

    ImageView icon;
    TextView name;
    ImageView rating;
}

/*
 * Holds one list row's label and icon views for reuse.
 */
package com.belsanix.casediary;

import android.widget.ImageView;
import android.widget.TextView;

public class ItemViewHolder {

	public TextView label;
    public ImageView icon;

}

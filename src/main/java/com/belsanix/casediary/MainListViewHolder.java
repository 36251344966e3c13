/*
 * Keeps a menu row's label and icon views for reuse by recycled rows.
 */
package com.belsanix.casediary;

import android.widget.ImageView;
import android.widget.TextView;

public class MainListViewHolder {
	public TextView labelView;
	public ImageView iconView;
}

/*
 * Keeps a hearing row's two text views and delete button for reuse.
 */
package com.belsanix.casediary;

import android.widget.ImageButton;
import android.widget.TextView;

public class HearingViewHolder {
	public TextView dataView;
	public TextView orderView;
	public ImageButton deleteButton;
}

package com.belsanix.casediary;

import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Caches a reminder row's two text views and two buttons on the row tag.
 */
public class ReminderListHolder {
	public TextView courtIdView;
	public TextView courtNameView;
	public ImageButton editButton;
	public ImageButton deleteButton;
}

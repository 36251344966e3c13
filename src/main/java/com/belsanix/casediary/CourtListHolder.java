package com.belsanix.casediary;

import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Caches a court row's two text views and two buttons on the row tag.
 */
public class CourtListHolder {
	public TextView courtIdView;
	public TextView courtNameView;
	public ImageButton editButton;
	public ImageButton deleteButton;
}

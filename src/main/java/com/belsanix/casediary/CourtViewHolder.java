/*
 * Caches one court row's views so that recycled rows skip repeated findViewById calls.
 */
package com.belsanix.casediary;

import android.widget.ImageButton;
import android.widget.TextView;

public class CourtViewHolder {
    public TextView courtIdView;
    public TextView courtNameView;
    public ImageButton editButton;
    public ImageButton deleteButton;
}

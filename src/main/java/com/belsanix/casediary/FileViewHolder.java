/*
 * Keeps a file row's name label and delete button so recycled rows skip lookups.
 */
package com.belsanix.casediary;

import android.widget.ImageButton;
import android.widget.TextView;

public class FileViewHolder {
	public TextView filenameView;
	public ImageButton deleteButton;
}

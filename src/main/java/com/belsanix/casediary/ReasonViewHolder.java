/*
 * Holds one reason row's id, name and delete views, kept in the row's tag.
 */
package com.belsanix.casediary;

import android.widget.ImageButton;
import android.widget.TextView;

public class ReasonViewHolder {

	public TextView itemIdView;
	public TextView itemNameView;
	public ImageButton deleteButton;

}

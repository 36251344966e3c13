package com.belsanix.casediary;

import android.widget.ImageButton;
import android.widget.TextView;

public class ReasonViewHolder {

	public TextView courtIdView;
	public TextView courtView;
	public ImageButton deleteButton;

}

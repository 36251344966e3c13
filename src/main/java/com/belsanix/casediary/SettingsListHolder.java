/*
 * Row holder kept in a settings row's tag, so the label and icon views are looked up only once.
 */
package com.belsanix.casediary;

import android.widget.ImageView;
import android.widget.TextView;

public class SettingsListHolder {
	public TextView textView;
	public ImageView imageView;
}

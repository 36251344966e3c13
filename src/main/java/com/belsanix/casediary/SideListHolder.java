/*
 * Row holder kept in a side-menu row's tag, so the label view is looked up only once.
 */
package com.belsanix.casediary;

import android.widget.TextView;

public class SideListHolder {
	public TextView textView;
}

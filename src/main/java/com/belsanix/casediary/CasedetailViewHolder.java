/*
 * Caches a detail row's three TextViews for recycled rows.
 */
package com.belsanix.casediary;

import android.widget.TextView;

public class CasedetailViewHolder {
	public TextView labelView;
	public TextView dataView;
	public TextView numberView;
}

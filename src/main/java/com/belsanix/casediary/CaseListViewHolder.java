/*
 * Caches a case row's two TextViews so recycled rows skip findViewById.
 */
package com.belsanix.casediary;

import android.widget.TextView;

public class CaseListViewHolder {
	public TextView dataView;
	public TextView casenoView;
}

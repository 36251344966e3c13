/*
 * Rebuilds the complainant spinner whenever an item is chosen in this spinner; clearing the
 * selection does nothing.
 */
package com.belsanix.casediary;

import android.view.View;
import android.widget.AdapterView;

class NewcaseFirstSpinnerListener implements AdapterView.OnItemSelectedListener {

final Newcase activity;

	NewcaseFirstSpinnerListener(Newcase activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
			int position, long id) {
activity.setupComplainantSpinner();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parentView) {
	}
}

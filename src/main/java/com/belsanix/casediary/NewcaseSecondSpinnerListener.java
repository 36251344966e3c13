/*
 * Rebuilds the complainant spinner whenever an item is chosen in this spinner; clearing the
 * selection does nothing.
 */
package com.belsanix.casediary;

import android.view.View;
import android.widget.AdapterView;

class NewcaseSecondSpinnerListener implements AdapterView.OnItemSelectedListener {

final Newcase activity;

	NewcaseSecondSpinnerListener(Newcase activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
			int position, long id) {
// Shares this reaction with NewcaseFirstSpinnerListener, so a change in either spinner rebuilds
// the complainant spinner.
activity.setupComplainantSpinner();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parentView) {
	}

}

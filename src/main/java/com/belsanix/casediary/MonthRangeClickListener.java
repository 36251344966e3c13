/*
 * Loads cases for the month and year picked in the two spinners.
 */
package com.belsanix.casediary;

import android.view.View;

class MonthRangeClickListener implements View.OnClickListener{

	final Listedcase activity;

	MonthRangeClickListener(Listedcase activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Spinner positions start at 0, so position 0 gives month 1. Months below 10 get a leading
		// zero: position 2 gives "-03", and position 10 gives "-11".
		int month = activity.monthSpinner.getSelectedItemPosition()+1;
		String monthPart = (month < 10 ? "-0" : "-") + month;
		activity.loadCases(activity.yearSpinner.getSelectedItem().toString()+monthPart+"-01",
				activity.yearSpinner.getSelectedItem().toString()+monthPart+"/31");		
	}
}

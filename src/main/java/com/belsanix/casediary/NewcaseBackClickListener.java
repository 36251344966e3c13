/*
 * Routes the screen's back button to the activity's standard back handling.
 */
package com.belsanix.casediary;

import android.view.View;

class NewcaseBackClickListener implements View.OnClickListener {

final Newcase activity;

	NewcaseBackClickListener(Newcase activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBackPressed();		
	}
}

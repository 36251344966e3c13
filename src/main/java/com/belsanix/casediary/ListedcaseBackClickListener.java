/*
 * Sends a tap on the back button to the activity's normal back handling, as the system back key
 * does.
 */
package com.belsanix.casediary;

import android.view.View;

class ListedcaseBackClickListener implements View.OnClickListener {

	final Listedcase activity;

	ListedcaseBackClickListener(Listedcase activity) {
		this.activity = activity;
	}

	/**
	 * Event : Back button Pressed
	 * 
	 */
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}

/*
 * Sends a tap on the back button to the activity's normal back handling, as the system back key
 * does.
 */
package com.belsanix.casediary;

import android.view.View;

class ListeditemsBackClickListener implements View.OnClickListener {

	final Listeditems activity;

	ListeditemsBackClickListener(Listeditems activity) {
		this.activity = activity;
	}

	/**
	 * Event : Back button pressed
	 */
	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}

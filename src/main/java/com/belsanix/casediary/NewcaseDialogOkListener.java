package com.belsanix.casediary;

import android.content.DialogInterface;

/**
 * This button listener does nothing; the dialog closes itself.
 */
class NewcaseDialogOkListener implements DialogInterface.OnClickListener{

	final Newcase activity;

	NewcaseDialogOkListener(Newcase activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Nothing to do; the dialog just closes
	}

}

/*
 * Dialog button handler that does nothing, so the click only closes the alert dialog by the
 * platform's default.
 */
package com.belsanix.casediary;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {

	final Settings settings;
	
	NoOpDialogListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		

	}

}

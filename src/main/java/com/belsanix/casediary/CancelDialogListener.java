/*
 * Dialog button handler that cancels the dialog it was clicked in, which also fires any cancel
 * listener set on it.
 */
package com.belsanix.casediary;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

	final Newcase newcase;
	
	CancelDialogListener(Newcase newcase) {
		this.newcase = newcase;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}

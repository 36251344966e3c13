/*
 * OK button of the licence dialog; it closes only the dialog it was created with, leaving the
 * Process screen open.
 */
package com.belsanix.casediary;

import android.app.Dialog;
import android.view.View;

class LicenceDismissListener implements View.OnClickListener {

	private final Dialog dialog;
	final LicenceDialogListener parent;
	
	LicenceDismissListener(LicenceDialogListener parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}

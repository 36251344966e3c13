/*
 * Runs once the dialog is shown, the point at which getButton returns its buttons. It swaps the
 * positive button's handler for ConfirmTextDialogListener, so the platform no longer closes the
 * dialog on that click.
 */
package com.belsanix.casediary;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

class DialogShowListener implements DialogInterface.OnShowListener {

	private final android.support.v7.app.AlertDialog dialog;
	final Settings settings;
	private final EditText input;
	
	DialogShowListener(Settings settings, android.support.v7.app.AlertDialog dialog, EditText input) {
		this.settings = settings;
		this.dialog = dialog;
		this.input = input;
	}

	@Override
	public void onShow(DialogInterface dialogInterface) {
		Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		 b.setOnClickListener(new ConfirmTextDialogListener(this, input, dialog));
	}

}

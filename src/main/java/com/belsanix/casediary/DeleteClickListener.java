/*
 * Delete button on one ReasonListAdapter row. It asks for confirmation in an alert dialog, and on
 * yes hands the row position to DeleteConfirmListener; no just closes the dialog.
 */
package com.belsanix.casediary;

import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {

	private final int position;
	final ReasonListAdapter adapter;
	
	DeleteClickListener(ReasonListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {							
		new AlertDialog.Builder(adapter.context)
		.setTitle("Delete")
		.setMessage("Do you want to delete?")
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setPositiveButton(
		android.R.string.yes,
		new DeleteConfirmListener(this, position))
		.setNegativeButton(android.R.string.no, null)
		.show();
	}

}

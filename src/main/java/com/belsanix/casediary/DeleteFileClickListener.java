/*
 * Asks for confirmation before deleting the backup file shown in one row. Only the Yes button
 * acts, handing the row position to DeleteFileConfirmListener, while No just closes the dialog.
 */
package com.belsanix.casediary;

import android.app.AlertDialog;
import android.view.View;

class DeleteFileClickListener implements View.OnClickListener {

final FileListAdapter adapter; // Parent Class Reference
/**
 * Row index captured when the adapter bound the row.
 */
private final int position;


	DeleteFileClickListener(FileListAdapter adapter, int position) {
		this.adapter=adapter;
		this.position = position;
	}

	/**
	 * Event : Button "Delete" Clicked
	 */
	@Override
	public void onClick(View view) {		
		new AlertDialog.Builder(adapter.context)
				.setTitle("Delete db")
				.setMessage("Do you want to delete this db?")
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setPositiveButton(android.R.string.yes,
						new DeleteFileConfirmListener(this, position))
				.setNegativeButton(android.R.string.no, null).show();
	}
}

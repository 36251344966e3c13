/*
 * Shows a Yes/No dialog for deleting one hearing row. Yes passes this listener, and through it the
 * adapter, together with the row position to DeleteHearingConfirmListener; No only closes the
 * dialog.
 */
package com.belsanix.casediary;

import android.app.AlertDialog;
import android.view.View;

class DeleteHearingClickListener implements View.OnClickListener {

final HearingListAdapter parent; // Parent Class Reference
private final int position;


	DeleteHearingClickListener(HearingListAdapter parent, int position) {
		this.parent=parent;
		this.position = position;
	}

	
	@Override
	public void onClick(View view) {		
		new AlertDialog.Builder(parent.context)
				.setTitle("Delete hearing")
				.setMessage("Do you want to delete this hearing?")
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setPositiveButton(android.R.string.yes,
						new DeleteHearingConfirmListener(this, position))
				.setNegativeButton(android.R.string.no, null).show();
	}
}

/*
 * Delete button for one court row. A click asks for confirmation and passes the row's position,
 * captured when the row was bound, to DeleteCourtConfirmListener. No has a null listener, so it
 * only closes the dialog.
 */
package com.belsanix.casediary;

import android.app.AlertDialog;
import android.view.View;

/**
 * Deletes court and all records related to it
 */
class DeleteCourtListener implements View.OnClickListener {
    final CourtAdapter adapter;

    private final int position;

    DeleteCourtListener(CourtAdapter courtAdapter, int position) {
        adapter = courtAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(adapter.context)
                .setTitle("Delete")
                .setMessage("Do you want to delete this court ? All the records related to this court will get deleted")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, new DeleteCourtConfirmListener(this, position)).setNegativeButton(android.R.string.no, null).show();
    }
}

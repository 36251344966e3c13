package com.belsanix.casediary;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks for confirmation before deleting the reminder at position. "No" passes a null listener, so it
 * only closes the dialog.
 */
class ReminderDeleteClickListener implements View.OnClickListener {

    final ReminderListAdapter owner;
    private final int position;

    ReminderDeleteClickListener(ReminderListAdapter adapter, int index) {
        owner = adapter;
        position = index;
    }

    @Override
    public void onClick(View view)
    {
        new AlertDialog.Builder(owner.context)
                .setTitle("Delete")
                .setMessage("Do you want to delete this court ? All the records related to this court will get deleted")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, new ReminderDeleteConfirmListener(this, position))
                .setNegativeButton(android.R.string.no, null).show();
    }
}

/*
 * Runs when a delete is confirmed. It deletes the reminder whose id sits at the stored position,
 * removes that index from both the id list and the name list, refreshes the adapter and dismisses
 * the dialog.
 */
package com.belsanix.casediary;

import android.content.DialogInterface;

class ReminderDeleteConfirmListener implements android.content.DialogInterface.OnClickListener {

    final ReminderDeleteClickListener owner;
    private final int position;

    ReminderDeleteConfirmListener(ReminderDeleteClickListener deleteListener, int index) {
        owner = deleteListener;
        position = index;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        // The id is read before either list shrinks, and both lists lose the same index so ids and
        // names stay aligned.
        owner.owner.courtDatabase.deleteReminder((String) owner.owner.courtIds.get(position));
        owner.owner.courtIds.remove(position);
        owner.owner.courtNames.remove(position);
        owner.owner.notifyDataSetChanged();
        dialogInterface.dismiss();
    }
}

/*
 * The Cancel handler of the reminder edit dialog does nothing itself; the alert dialog's button
 * closes the dialog on its own.
 */
package com.belsanix.casediary;

import android.content.DialogInterface;

class ReminderEditCancelListener implements DialogInterface.OnClickListener {

    final ReminderEditClickListener owner;

    ReminderEditCancelListener(ReminderEditClickListener editListener) {
        owner = editListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
    }
}

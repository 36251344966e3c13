/*
 * Handles OK in the reminder edit dialog, using the row index captured when the dialog opened.
 */
package com.belsanix.casediary;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Writes the edited note to the courtDatabase and to courtNames at the same index.
 */
class ReminderEditOkListener implements DialogInterface.OnClickListener {

    final ReminderEditClickListener owner;
    private final EditText textField;
    private final int position;

    ReminderEditOkListener(ReminderEditClickListener editListener, EditText field, int index) {
        owner = editListener;
        textField = field;
        position = index;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        // The text is saved exactly as typed, an empty string included.
        String val = textField.getText().toString();
        owner.owner.courtDatabase.updateReminderDescription((String) owner.owner.courtIds.get(position), val);
        // courtNames is the adapter's backing list, so setting the same index and calling
        // notifyDataSetChanged shows the new name without a reload.
        owner.owner.courtNames.set(position, val);
        owner.owner.notifyDataSetChanged();
    }
}

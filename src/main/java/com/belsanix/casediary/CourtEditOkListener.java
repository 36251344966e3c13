package com.belsanix.casediary;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Writes the edited name to the database and to courtNames at the same index.
 */
class CourtEditOkListener implements DialogInterface.OnClickListener {

    final CourtEditClickListener owner;
    private final EditText textField;
    private final int position;

    CourtEditOkListener(CourtEditClickListener editListener, EditText field, int index) {
        owner = editListener;
        textField = field;
        position = index;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
        String val = textField.getText().toString();
        // The update is keyed by the id at position, not by the old name. The list is then changed
        // and notifyDataSetChanged redraws it.
        owner.owner.courtDatabase.updateReminderDescription((String) owner.owner.courtIds.get(position), val);
        owner.owner.courtNames.set(position, val);
        owner.owner.notifyDataSetChanged();
    }
}

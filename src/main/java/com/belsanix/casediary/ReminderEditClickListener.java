/*
 * Shows an alert dialog that holds one EditText, built in code and styled from app resources. OK
 * hands the field and the row index to ReminderEditOkListener, and Cancel goes to
 * ReminderEditCancelListener.
 */
package com.belsanix.casediary;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

/**
 * Opens an edit dialog prefilled with the note at position.
 */
class ReminderEditClickListener implements View.OnClickListener {

    final ReminderListAdapter owner;
    private final int position;

    ReminderEditClickListener(ReminderListAdapter adapter, int index) {
        owner = adapter;
        position = index;
    }

    @Override
    public void onClick(View view)
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder(owner.context);
        final EditText textField = new EditText(owner.context);
        textField.setBackgroundResource(R.drawable.edittextbackground);
        int hintColor = owner.context.getResources().getColor(R.color.hintcolor);
        textField.setHintTextColor(hintColor);
        textField.setHint("court name");
        // The name is read when the dialog opens, so the field starts from the list's current
        // value at this index.
        CharSequence name = (CharSequence) owner.courtNames.get(position);
        textField.setText(name);
        int textcolor = owner.context.getResources().getColor(R.color.textColorPrimary);
        textField.setTextColor(textcolor);
        dialog.setMessage("Edit To Do");
        dialog.setView(textField);
        // This final local shadows the field of the same name, and it is the index the OK listener
        // keeps.
        final int position = this.position;
        dialog.setPositiveButton("OK", new ReminderEditOkListener(this, textField, position));
        dialog.setNegativeButton("Cancel", new ReminderEditCancelListener(this));
        dialog.show();
    }
}

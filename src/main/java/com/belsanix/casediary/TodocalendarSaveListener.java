package com.belsanix.casediary;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

/**
 * Saves a note for date, refreshes the calendar from getNoteDates and reopens the notes
 * dialog for that day.
 */
class TodocalendarSaveListener implements View.OnClickListener {

    final TodocalendarDialogShowListener owner;
    private final EditText textField;
    private final String date;
    private final AlertDialog dialog;

    TodocalendarSaveListener(TodocalendarDialogShowListener showListener, EditText field, String date, AlertDialog alertDialog) {
        owner = showListener;
        textField = field;
        this.date = date;
        dialog = alertDialog;
    }

    @Override
    public void onClick(View view)
    {
        // showErrorIfBlank returns true for blank input; nothing is saved then and the dialog
        // stays open.
        boolean isBlank = Todocalendar.showErrorIfBlank(textField);
        if (!isBlank) {
            String note = textField.getText().toString();
            owner.owner.db.insertReminder(date, note);
            // getNoteDates is read after insertReminder, so the new note's date is included.
            owner.owner.dialogCaldroidFragment.setTextColorForDates(owner.owner.getNoteDates());
            owner.owner.dialogCaldroidFragment.refreshView();
            dialog.cancel();
            // The notes dialog is reopened for the same date only after this dialog is
            // cancelled.
            owner.owner.showNotesDialog(date);
        }
    }
}

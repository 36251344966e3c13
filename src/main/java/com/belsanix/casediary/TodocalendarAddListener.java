package com.belsanix.casediary;

import android.app.Dialog;
import android.view.View;

/**
 * Opens the add-note dialog for the chosen day and closes the dialog it was launched from.
 */
class TodocalendarAddListener implements View.OnClickListener {

    final Todocalendar owner;
    private final String date;
    private final Dialog dialog;

    TodocalendarAddListener(Todocalendar activity, String date, Dialog parentDialog) {
        owner = activity;
        this.date = date;
        dialog = parentDialog;
    }

    @Override
    public void onClick(View view)
    {
        // The add dialog is shown before the parent is cancelled, and both use the same date.
        owner.showAddNoteDialog(date);
        dialog.cancel();
    }
}

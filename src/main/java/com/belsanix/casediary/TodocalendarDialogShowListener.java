/*
 * Attaches the save handler for one date to the add-note dialog's positive button once the dialog
 * is shown.
 */
package com.belsanix.casediary;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;

class TodocalendarDialogShowListener implements DialogInterface.OnShowListener {

    final Todocalendar owner;
    private final AlertDialog dialog;
    private final EditText textField;
    private final String date;

    TodocalendarDialogShowListener(Todocalendar activity, AlertDialog alertDialog, EditText field, String date) {
        owner = activity;
        dialog = alertDialog;
        textField = field;
        this.date = date;
    }

    @Override
    public void onShow(DialogInterface dialogInterface)
    {
        // getButton returns the button only after the dialog has been shown, so this runs in
        // onShow. Setting a View listener replaces the default one, so the dialog no longer closes
        // by itself and stays open on a blank entry.
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(new TodocalendarSaveListener(this, textField, date, dialog));
    }
}

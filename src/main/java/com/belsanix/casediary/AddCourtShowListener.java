/*
 * Runs once the add-court dialog is on screen and replaces the OK button's click listener with
 * AddCourtOkListener. Doing this after show matters: the button only exists then, and a listener
 * set directly on the button is not followed by automatic dismissal, so invalid input leaves the
 * dialog open.
 */
package com.belsanix.casediary;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

/**
 * Hooks the OK button so the court name is validated before adding it to court table
 */
class AddCourtShowListener implements DialogInterface.OnShowListener {
    final AddCourtListener owner;
    private final android.support.v7.app.AlertDialog dialog;
    private final EditText editText;
    private final CourtAdapter adapter;
    private final ListView listView;

    AddCourtShowListener(AddCourtListener owner, android.support.v7.app.AlertDialog dialog, EditText editText, CourtAdapter adapter, ListView listView) {
        this.owner = owner;
        this.dialog = dialog;
        this.editText = editText;
        this.adapter = adapter;
        this.listView = listView;
    }

    @Override
    public void onShow(DialogInterface shownDialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new AddCourtOkListener(this, editText, adapter, listView, dialog));
    }
}

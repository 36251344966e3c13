/*
 * Builds and shows the dialog for typing a new court name. OK is created with a null listener and
 * rewired by AddCourtShowListener once the dialog is shown, so validation can keep the dialog
 * open; Cancel goes to AddCourtCancelListener.
 */
package com.belsanix.casediary;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

/**
 * Lets user enter court name and adds it to court table
 */
class AddCourtListener implements View.OnClickListener {

    final Courtview activity;
    private final CourtAdapter adapter;
    private final ListView listView;

    AddCourtListener(Courtview activity, CourtAdapter adapter, ListView listView) {
        this.activity = activity;
        this.adapter = adapter;
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        EditText editText = new EditText(this.activity.getApplicationContext());
        editText.setBackgroundResource(R.drawable.edittextbackground);
        editText.setHintTextColor(this.activity.getResources().getColor(R.color.hintcolor));
        editText.setHint("court name");
        editText.setTextColor(this.activity.getResources().getColor(R.color.textColorPrimary));
        // The extra setView arguments are spacing in pixels around the field: left 33, top 10,
        // right 24, bottom 0.
        final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this.activity)
                .setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, new AddCourtCancelListener(this)).setTitle("Enter court name").setView(editText, 33, 10, 24, 0).create();

        // This must be set before show(), because getButton returns null until the dialog is
        // shown.
        dialog.setOnShowListener(new AddCourtShowListener(this, dialog, editText, adapter, listView));
        dialog.show();
    }
}

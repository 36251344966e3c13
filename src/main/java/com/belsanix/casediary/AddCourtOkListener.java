/*
 * Handles the add-court OK button. Unless Courtview.showErrorIfBlank returns true, the name is
 * checked with courtExists: a duplicate gets an error on the field, and otherwise the court is
 * inserted, the activity's id and name lists are reloaded and the list is redrawn. Because this
 * listener replaced the button's default one, the dialog stays open on errors and is cancelled
 * here only after an insert.
 */
package com.belsanix.casediary;

import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

/**
 * Checks court availability and then add it to court table
 */
class AddCourtOkListener implements View.OnClickListener {
    final AddCourtShowListener owner;
    private final EditText editText;
    private final CourtAdapter adapter;
    private final ListView listView;
    private final android.support.v7.app.AlertDialog dialog;

    AddCourtOkListener(AddCourtShowListener owner, EditText editText, CourtAdapter adapter, ListView listView, android.support.v7.app.AlertDialog dialog) {
        this.owner = owner;
        this.editText = editText;
        this.adapter = adapter;
        this.listView = listView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (!Courtview.showErrorIfBlank(editText)) {
            String courtName = editText.getText().toString();
            if (owner.owner.activity.database.courtExists(courtName)) {
                editText.setError("Court already exists");
                return;
            }
            owner.owner.activity.database.insertCourt(courtName);
            // Both lists are cleared and refilled from one cursor, with column 0 as the id and
            // column 1 as the name, so their indexes stay matched.
            owner.owner.activity.courtIds.clear();
            owner.owner.activity.courtNames.clear();
            Cursor courtCursor = owner.owner.activity.database.getAllCourts();
            while (courtCursor.moveToNext()) {
                owner.owner.activity.courtIds.add(courtCursor.getString(0));
                owner.owner.activity.courtNames.add(courtCursor.getString(1));
            }
            courtCursor.close();
            adapter.notifyDataSetChanged();
            listView.invalidate();
            dialog.cancel();
        }
    }
}

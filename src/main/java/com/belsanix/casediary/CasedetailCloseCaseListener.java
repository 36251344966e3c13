/*
 * Closes a case from the Casedetail close dialog. When the close date and the suggestion field are
 * both filled, it stores a close-case row, adds a hearing entry whose text ends in "(closed)" and
 * sets the case status to closed. It then restarts Casedetail for the same case number. It uses
 * the owner's database, closeDateField and caseNo, and takes the court from the existing case row.
 */
package com.belsanix.casediary;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

class CasedetailCloseCaseListener implements View.OnClickListener {

    final Casedetail owner;
    private final AutoCompleteTextView suggestionField;
    private final EditText textField;
    private final Dialog dialog;

    CasedetailCloseCaseListener(Casedetail activity, AutoCompleteTextView suggestions, EditText field, Dialog parentDialog) {
        owner = activity;
        suggestionField = suggestions;
        textField = field;
        dialog = parentDialog;
    }

    @Override
    public void onClick(View view)
    {
        // If either field is blank, nothing happens and the dialog stays open; the free-text field
        // may be empty.
        if (!Casedetail.isBlank(owner.closeDateField) && !Casedetail.isBlank(suggestionField)) {
            Cursor caseCursor = owner.database.getCaseByNumber(owner.caseNo);
            // A row must exist for caseNo, or the getString calls below throw; its column 1, the
            // court, is passed on.
            caseCursor.moveToFirst();
            owner.database.insertCloseCase(
                    owner.closeDateField.getText().toString(),
                    suggestionField.getText().toString(),
                    textField.getText().toString(),
                    owner.caseNo, caseCursor.getString(1));
            // The close date is typed as dd-MM-yyyy. The hearing row gets it converted to
            // yyyy-MM-dd by toIsoDate, while the close-case row above gets the text unchanged.
            owner.database.insertHearing(
                    owner.caseNo, "",
                    suggestionField.getText().toString() + "(closed)",
                    DateFormatUtil.toIsoDate(owner.closeDateField.getText().toString()), caseCursor.getString(1));

            owner.database.updateStatus(owner.caseNo, "closed");
            // The cursor is closed only after both inserts have read its column 1.
            caseCursor.close();
            dialog.dismiss();
            // The current screen is finished and a new Casedetail is started with the same caseno
            // extra, so the detail view is rebuilt from the updated records.
            Intent intent = new Intent(owner.getApplicationContext(), Casedetail.class);
            owner.finish();
            intent.putExtra("caseno", owner.caseNo);
            owner.startActivity(intent);
        }
    }
}

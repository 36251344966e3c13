/*
 * Checks and saves the hearing dialog, then reloads Casedetail. Nothing happens unless the note,
 * Casedetail's shared hearing date field and the description all hold text. Each inserted hearing
 * takes column 1 of the case row, and dates are converted with toIsoDate before storage. The
 * activity is then finished and started again with the same caseno, so the list shows the change.
 */
package com.belsanix.casediary;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

/**
 * Saves a hearing from the dialog. Mode 0 inserts a new hearing, and any other mode updates one
 * identified by hearingId.
 */
class CasedetailSaveListener implements View.OnClickListener {

    final Casedetail casedetail;

    private final EditText noteField;

    private final AutoCompleteTextView descriptionField;

    private final int mode;

    private final String hearingId;

    private final Dialog dialog;

    CasedetailSaveListener(final Casedetail casedetail,
                           final EditText noteField,
                           final AutoCompleteTextView descriptionField,
                           final int mode,
                           final String hearingId,
                           final Dialog dialog ) {
        this.casedetail = casedetail;
        this.noteField = noteField;
        this.descriptionField = descriptionField;
        this.mode = mode;
        this.hearingId = hearingId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // If any field is blank the click is ignored and the dialog stays open.
        if (!Casedetail.isBlank(noteField)
                && !Casedetail.isBlank(casedetail.hearingDateField)
                && !Casedetail.isBlank(descriptionField)) {
            Cursor c = casedetail.database.getCaseByNumber(casedetail.caseNo);
            c.moveToFirst();
            if (mode == 0) {
                // A new hearing on a closed case re-opens it first
                Cursor d = casedetail.database.getStatusForCase(casedetail.caseNo);
                if (d.getString(2).equals("closed")) {
                    // The re-open hearing uses the same date as the new hearing and is inserted
                    // before it; the status then becomes "Reopened".
                    casedetail.database.insertHearing(casedetail.caseNo, "Reopened", "(Re-opened)",
                            DateFormatUtil.toIsoDate(casedetail.hearingDateField.getText().toString()), c.getString(1));
                    casedetail.database.updateStatus(casedetail.caseNo, "Reopened");
                }
                d.close();
                casedetail.database.insertHearing(casedetail.caseNo, noteField.getText().toString(),
                        descriptionField.getText().toString(),
                        DateFormatUtil.toIsoDate(casedetail.hearingDateField.getText().toString()),
                        c.getString(1));
            } else {
                casedetail.database.updateHearing(noteField.getText().toString(),
                        descriptionField.getText().toString(),
                        DateFormatUtil.toIsoDate(casedetail.hearingDateField.getText().toString()), hearingId);
            }
            c.close();
            dialog.dismiss();
            // finish only schedules destruction, so startActivity still runs, and the user lands
            // on a fresh Casedetail for the same case instead of a second copy on the stack.
            Intent intent = new Intent(casedetail.getApplicationContext(), Casedetail.class);
            casedetail.finish();
            intent.putExtra("caseno", casedetail.caseNo);
            casedetail.startActivity(intent);
        }
    }

}

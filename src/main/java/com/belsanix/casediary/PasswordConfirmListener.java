/*
 * Password-gated case deletion: the trimmed field text is looked up among stored config values,
 * and only a match deletes the case and its related records, then returns to the main screen.
 */
package com.belsanix.casediary;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

class PasswordConfirmListener implements View.OnClickListener {

    final Casedetail caseDetail;
    private final EditText passwordField;
    private final Dialog dialog;

    PasswordConfirmListener(Casedetail casedetail, EditText passwordField, Dialog dialog) {
        this.caseDetail = casedetail;
        this.passwordField = passwordField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // Trimming means " abc " is checked as "abc", so stray spaces around the typed password do
        // not cause a mismatch.
        String password = passwordField.getText().toString().trim();

        if (caseDetail.database.configValueExists(password)) {
            // Remove every record of this case, then go back to the main screen
            caseDetail.database.deleteCase(caseDetail.caseNo);
            caseDetail.database.deleteHearingsByCase(caseDetail.caseNo);
            caseDetail.database.deleteStatusByCaseId(caseDetail.caseNo);
            caseDetail.database.deleteCloseCaseByCaseId(caseDetail.caseNo);
            Intent intent = new Intent(caseDetail.getApplicationContext(), MainActivity.class);
            caseDetail.finish();
            caseDetail.startActivity(intent);
            dialog.dismiss();
        } else {
            // On a mismatch nothing is deleted and the dialog stays open with the error on the
            // field, so the user can retry.
            passwordField.setError("Password incorrect");
        }
    }
}

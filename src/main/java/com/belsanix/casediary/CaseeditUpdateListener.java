/*
 * Saves the Caseedit form by replacing the stored case with fresh rows built from the form fields.
 * The old rows go first. The case record is then updated from the old case number to the typed
 * number and court. After that, one row is inserted per party: the main petitioner, each extra
 * petitioner, the main accused and each extra accused. Every row repeats the shared case fields
 * and differs only in party name, number, the spinner's party label and the petitioner flag. The
 * user is then sent to Casedetail for the typed case number.
 */
package com.belsanix.casediary;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Rebuilds a case from the edit form. Rows inserted = 1 + petitioner fields + 1 + accused fields:
 * 2 petitioner and 1 accused field give 5 rows.
 */
class CaseeditUpdateListener implements View.OnClickListener {

    final Caseedit caseedit;

    CaseeditUpdateListener(final Caseedit caseedit) {
        this.caseedit = caseedit;
    }

    @Override
    public void onClick(View v) {

        // The case is rewritten: old rows are removed, then every party row is inserted again
        caseedit.database.deleteCase(caseedit.caseNo);

        String courtName = caseedit.courtSpinner.getSelectedItem().toString();
        String casenumber = caseedit.caseNoField.getText().toString();
        // Receives both the old caseNo and the typed number together with the court, and runs
        // between the delete and the inserts.
        caseedit.database.updateCaseRecords(caseedit.caseNo, casenumber, courtName);
        String underSection = caseedit.underSectionField.getText().toString();
        // The date field text goes through DateFormatUtil.toIsoDate once and the result is stored
        // in every row.
        String date = DateFormatUtil.toIsoDate(caseedit.dateField.getText().toString());
        String casetype = caseedit.caseTypeField.getText().toString();
        String counselName = caseedit.counselNameField.getText().toString();
        String counselnumber = caseedit.counselNumberField.getText().toString();
        String notes = caseedit.notesField.getText().toString();
        String complainant = caseedit.complainantSpinner.getSelectedItem().toString();
        String accused = caseedit.accusedSpinner.getSelectedItem().toString();
        String pname = caseedit.petitionerNameField.getText().toString();
        String pnumber = caseedit.petitionerNumberField.getText().toString();
        // Position 0 marks the petitioner rows "yes" and position 1 marks the accused rows "yes";
        // any other position leaves both sides "no".
        String petitioner = "no";
        String casetitle = caseedit.caseTitleField.getText().toString();

        if (caseedit.formSpinner.getSelectedItemPosition() == 0) {
            petitioner = "yes";
        }

        caseedit.database.insertCase(
                courtName,
                casenumber,
                petitioner,
                underSection,
                date,
                pname,
                pnumber,
                complainant,
                complainant,
                casetype,
                counselName,
                counselnumber,
                notes,
                casetitle);

        // Name and number fields are paired by the same index, so the two petitioner lists must be
        // equal in length; each extra row copies the main petitioner row's shared fields.
        for (int i = 0; i < caseedit.petitionerNameFields.size(); i++) {
            String name = ((EditText) caseedit.petitionerNameFields.get(i)).getText().toString();
            String number = ((EditText) caseedit.petitionerNumberFields.get(i)).getText().toString();
            caseedit.database.insertCase(
                    courtName,
                    casenumber,
                    petitioner,
                    underSection,
                    date,
                    name,
                    number,
                    complainant,
                    complainant,
                    casetype,
                    counselName,
                    counselnumber,
                    notes,
                    casetitle);
        }

        String aname = caseedit.accusedNameField.getText().toString();
        String anumber = caseedit.accusedNumberField.getText().toString();
        String anotherpetitioner = "no";

        if (caseedit.formSpinner.getSelectedItemPosition() == 1) {
            anotherpetitioner = "yes";
        }

        caseedit.database.insertCase(
                courtName,
                casenumber,
                anotherpetitioner,
                underSection,
                date,
                aname,
                anumber,
                accused,
                accused,
                casetype,
                counselName,
                counselnumber,
                notes,
                casetitle);

        // Pairs are read by index here too, so both accused lists must be the same length.
        for (int i = 0; i < caseedit.accusedNameFields.size(); i++) {
            String name = ((EditText) caseedit.accusedNameFields.get(i)).getText().toString();
            String number = ((EditText) caseedit.accusedNumberFields.get(i)).getText().toString();
            caseedit.database.insertCase(
                    courtName,
                    casenumber,
                    anotherpetitioner,
                    underSection,
                    date,
                    name,
                    number,
                    accused,
                    accused,
                    casetype,
                    counselName,
                    counselnumber,
                    notes,
                    casetitle);
        }

        Toast.makeText(
                caseedit.getApplicationContext(),
                "Case Updated Successfully",
                Toast.LENGTH_LONG).show();
        // The typed case number, not the old caseNo, is passed on, so Casedetail opens the case
        // under the number just saved; this activity is not finished and stays on the back stack.
        Intent intent = new Intent(caseedit, Casedetail.class);
        intent.putExtra("caseno", casenumber);
        caseedit.startActivity(intent);

    }

}

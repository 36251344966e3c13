/*
 * Sends the same message text to each entry of a comma-separated list, then closes the dialog.
 */
package com.belsanix.casediary;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class SplitAndApplyListener implements View.OnClickListener {

    final Casedetail caseDetail;
    private final EditText listField;
    private final EditText valueField;
    private final Dialog dialog;

    SplitAndApplyListener(Casedetail casedetail, EditText listField, EditText valueField, Dialog dialog) {
        this.caseDetail = casedetail;
        this.listField = listField;
        this.valueField = valueField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Entries are not trimmed, so "a, b" yields "a" and " b", and an empty field still gives
        // one empty entry.
        String[] arr = listField.getText().toString().split(",");
        for (int i = 0; i < arr.length; ++i) {
            Casedetail.sendSms(arr[i], valueField.getText().toString());
        }
        dialog.dismiss();
    }
}

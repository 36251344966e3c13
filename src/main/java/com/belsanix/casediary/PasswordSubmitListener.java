/*
 * Trims the typed text and passes it to repository.configValueExists. If that returns true, the
 * court at position is deleted and the dialog closes; otherwise an error is set on the field and
 * the dialog stays open for another try.
 */
package com.belsanix.casediary;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/**
 * validates password before deleting court
 */
class PasswordSubmitListener implements View.OnClickListener {
    final CourtAdapter adapter;
    private final EditText editText;
    private final int position;
    private final Dialog dialog;

    PasswordSubmitListener(CourtAdapter adapter, EditText editText, int position, Dialog dialog) {
        this.adapter = adapter;
        this.editText = editText;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String pass = editText.getText().toString().trim();
        if (adapter.repository.configValueExists(pass)) {
            adapter.deleteCourt(position);
            dialog.dismiss();
        } else
            editText.setError("Password incorrect");
    }
}

/*
 * Saves a new password from the change dialog. The entered text is trimmed first, so a PIN of only
 * spaces counts as empty: it gets a Required error and the dialog stays open. Otherwise the
 * trimmed value is written with updateConfigValue and a toast confirms it. Changepin is then
 * finished, MainActivity is started and the dialog is dismissed.
 */
package com.belsanix.casediary;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class ChangepinOkListener implements View.OnClickListener {

    final ChangepinShowDialogListener parent;

    private final EditText pinField;

    private final Dialog dialog;

    ChangepinOkListener(final ChangepinShowDialogListener parent, final EditText pinField, final Dialog dialog) {
        this.parent = parent;
        this.pinField = pinField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String newpin = pinField.getText().toString().trim();
        if (!newpin.isEmpty()) {
            parent.changepin.database.updateConfigValue(newpin);
            Toast.makeText(
                    parent.changepin.getApplicationContext(),
                    "password successfully changes",
                    Toast.LENGTH_LONG).show();
            Intent intent = new Intent(parent.changepin.getApplicationContext(), MainActivity.class);
            parent.changepin.finish();
            parent.changepin.startActivity(intent);
            dialog.dismiss();

        } else {
            pinField.setError("Required");
        }

    }

}

/*
 * Handles the confirm button of a text-entry alert dialog. A non-blank entry is saved as the
 * optimize size through the settings' fontPrefs and the dialog is then cancelled. A blank entry
 * leaves the dialog open with nothing saved.
 */
package com.belsanix.casediary;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

class ConfirmTextDialogListener implements View.OnClickListener {

    final DialogShowListener owner;
    private final EditText textField;
    private final AlertDialog dialog;

    ConfirmTextDialogListener(DialogShowListener showListener, EditText field, AlertDialog alertDialog) {
        owner = showListener;
        textField = field;
        dialog = alertDialog;
    }

    @Override
    public void onClick(View view)
    {
        if (!Settings.isBlankField(textField)) {
            String text = textField.getText().toString();
            owner.settings.fontPrefs.updateOptimizeSize(text);
            dialog.cancel();
        }
    }
}

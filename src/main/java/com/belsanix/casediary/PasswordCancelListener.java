/*
 * Cancel button of the court-delete password prompt; it closes the prompt without touching the
 * repository or the court lists.
 */
package com.belsanix.casediary;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the password dialog without deleting the court
 */
class PasswordCancelListener implements View.OnClickListener {
    final CourtAdapter adapter;
    private final Dialog dialog;

    PasswordCancelListener(CourtAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

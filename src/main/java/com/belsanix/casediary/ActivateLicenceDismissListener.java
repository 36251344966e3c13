/*
 * Closes the dialog passed to its constructor whenever the clicked view fires.
 */
package com.belsanix.casediary;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the licence dialog from its OK button.
 */
class ActivateLicenceDismissListener implements View.OnClickListener {

    final ActivateLicenceListener owner;
    private final Dialog dialog;

    ActivateLicenceDismissListener(ActivateLicenceListener licenceListener, Dialog licenceDialog) {
        owner = licenceListener;
        dialog = licenceDialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}

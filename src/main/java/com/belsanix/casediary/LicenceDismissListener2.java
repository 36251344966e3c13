package com.belsanix.casediary;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the licence dialog from its OK button.
 */
class LicenceDismissListener2 implements View.OnClickListener {

    final ActivateLicenceListener owner;
    private final Dialog dialog;

    LicenceDismissListener2(ActivateLicenceListener licenceListener, Dialog licenceDialog) {
        owner = licenceListener;
        dialog = licenceDialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}

package com.belsanix.casediary;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that closes the dialog passed to its constructor and does nothing else.
 */
class DismissDialogListener implements View.OnClickListener {

    final Casedetail caseDetail;
    /**
     * The dialog this button closes; the listener neither creates nor shows it.
     */
    private final Dialog dialog;

    DismissDialogListener(Casedetail casedetail, Dialog dialog) {
        this.caseDetail = casedetail;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

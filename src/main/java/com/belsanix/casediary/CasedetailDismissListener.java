/*
 * Click handler that dismisses the dialog passed to its constructor, used as a close button of a
 * Casedetail dialog.
 */
package com.belsanix.casediary;

import android.app.Dialog;
import android.view.View;

class CasedetailDismissListener implements View.OnClickListener {

    final Casedetail owner;
    private final Dialog dialog;

    CasedetailDismissListener(Casedetail activity, Dialog parentDialog) {
        owner = activity;
        dialog = parentDialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}

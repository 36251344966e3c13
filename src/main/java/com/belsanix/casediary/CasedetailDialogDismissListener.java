/*
 * Click handler that closes the Casedetail dialog handed to its constructor by dismissing it;
 * nothing else happens on click.
 */
package com.belsanix.casediary;

import android.app.Dialog;
import android.view.View;

class CasedetailDialogDismissListener implements View.OnClickListener {

    final Casedetail casedetail;
    
    private final Dialog dialog;

    CasedetailDialogDismissListener(final Casedetail casedetail, final Dialog dialog) {
        this.casedetail = casedetail;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}

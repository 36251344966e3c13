/*
 * Cancel button handler of the change-password dialog: it dismisses the dialog and leaves the
 * stored password as it was.
 */
package com.belsanix.casediary;

import android.app.Dialog;
import android.view.View;

class ChangepinCancelListener implements View.OnClickListener {

    final ChangepinShowDialogListener parent;

    private final Dialog dialog;

    ChangepinCancelListener(final ChangepinShowDialogListener parent, final Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}

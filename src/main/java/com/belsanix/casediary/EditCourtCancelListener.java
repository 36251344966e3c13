/*
 * Cancel handler for the rename dialog; its empty body leaves court data unchanged while the
 * dialog closes itself.
 */
package com.belsanix.casediary;

import android.content.DialogInterface;

/**
 * Cancels court's name edit option
 */
class EditCourtCancelListener implements DialogInterface.OnClickListener {
    final EditCourtListener owner;

    EditCourtCancelListener(EditCourtListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

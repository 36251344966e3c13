/*
 * Cancel handler for the add-court dialog; its body is empty, so pressing Cancel only lets the
 * dialog close itself.
 */
package com.belsanix.casediary;

import android.content.DialogInterface;

/**
 * Cancels add court option
 */
class AddCourtCancelListener implements DialogInterface.OnClickListener {
    final AddCourtListener owner;

    AddCourtCancelListener(AddCourtListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}

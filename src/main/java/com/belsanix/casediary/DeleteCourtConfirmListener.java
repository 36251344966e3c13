/*
 * Handles Yes in the delete confirmation. When repository.isConfigured() is true it opens the
 * password prompt, and otherwise it deletes the row at once; the confirmation dialog is dismissed
 * either way.
 */
package com.belsanix.casediary;

import android.content.DialogInterface;

/**
 * Deletes court, asking for the password first when one is set
 */
class DeleteCourtConfirmListener implements DialogInterface.OnClickListener {
    final DeleteCourtListener owner;
    private final int position;

    DeleteCourtConfirmListener(DeleteCourtListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.adapter.repository.isConfigured())
            owner.adapter.showPasswordDialog(position);
        else
            owner.adapter.deleteCourt(position);
        dialog.dismiss();
    }
}

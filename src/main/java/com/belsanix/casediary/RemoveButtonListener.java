package com.belsanix.casediary;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks for confirmation before removing the deletion password. "No" passes a null listener, so it
 * only closes the dialog.
 */
class RemoveButtonListener implements View.OnClickListener {

    final Changepin owner;

    RemoveButtonListener(Changepin activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view)
    {
        new AlertDialog.Builder(owner)
                .setTitle("Remove")
                .setMessage("Do you want to remove the password for deletion?")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, new PasswordRemovedListener(this))
                .setNegativeButton(android.R.string.no, null).show();
    }
}

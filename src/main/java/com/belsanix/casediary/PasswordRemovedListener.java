/*
 * Confirmation handler that passes an empty string to updateConfigValue on the database of the
 * activity reached through owner.owner, shows a toast, then finishes that activity and starts
 * MainActivity.
 */
package com.belsanix.casediary;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

/**
 * Removes password from config and restarts main activity
 */
class PasswordRemovedListener implements DialogInterface.OnClickListener {
    final RemoveButtonListener owner;

    PasswordRemovedListener(RemoveButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.database.updateConfigValue("");
        Toast.makeText(owner.owner.getApplicationContext(), "password successfully removed", Toast.LENGTH_LONG).show();
        Intent i = new Intent(owner.owner.getApplicationContext(), MainActivity.class);
        // Finishing the current screen means that pressing back in MainActivity does not return to
        // it.
        owner.owner.finish();
        owner.owner.startActivity(i);
    }
}

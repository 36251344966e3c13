package com.belsanix.casediary;

import android.content.DialogInterface;

/**
 * The AlertDialog already dismisses itself after a button click, so Cancel needs no action here.
 */
class CourtEditCancelListener implements DialogInterface.OnClickListener {

    final CourtEditClickListener owner;

    CourtEditCancelListener(CourtEditClickListener editListener) {
        owner = editListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which)
    {
    }
}

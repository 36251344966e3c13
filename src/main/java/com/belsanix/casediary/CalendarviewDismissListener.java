/*
 * Click handler that dismisses the dialog passed to its constructor, for use as a close button
 * inside a Calendarview dialog.
 */
package com.belsanix.casediary;

import android.app.Dialog;
import android.view.View;

class CalendarviewDismissListener implements View.OnClickListener {

    final Calendarview owner;
    private final Dialog dialog;

    CalendarviewDismissListener(Calendarview activity, Dialog parentDialog) {
        owner = activity;
        dialog = parentDialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}

/*
 * Handles the date spinner's result. Cancel only dismisses the dialog, while a chosen date is
 * copied into the Casedetail screen's calendar before setCloseDateToday runs.
 */
package com.belsanix.casediary;

import android.app.Dialog;

import java.util.Calendar;

class CasedetailDatePickerListener implements DatePickerListener {

    final CasedetailDateClickListener owner;

    CasedetailDatePickerListener(CasedetailDateClickListener clickListener) {
        owner = clickListener;
    }

    @Override
    public void onCancel(Dialog dialog)
    {
        dialog.dismiss();
    }

    @Override
    public void onDateSet(Dialog dialog, Calendar date)
    {
        // The Calendar is cloned so that later changes to the dialog's instance cannot alter the
        // screen's copy.
        owner.owner.calendar = (Calendar) date.clone();
        owner.owner.setCloseDateToday();
        dialog.dismiss();
    }
}

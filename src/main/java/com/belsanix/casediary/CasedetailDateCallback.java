/*
 * Receives the hearing date picker result: a chosen date is cloned into Casedetail's calendar
 * before setHearingDateToday is called, and both outcomes dismiss the dialog.
 */
package com.belsanix.casediary;

import android.app.Dialog;

import java.util.Calendar;

class CasedetailDateCallback implements DatePickerListener {

    final CasedetailDatePickerOpener parent;

    CasedetailDateCallback(final CasedetailDatePickerOpener parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel(Dialog d) {
        d.dismiss();
    }

    @Override
    public void onDateSet(Dialog d, Calendar c) {
        parent.casedetail.calendar = (Calendar) c.clone();
        parent.casedetail.setHearingDateToday();
        d.dismiss();
    }

}

/*
 * Handles the Caseedit date picker result: a chosen date is cloned into Caseedit's calendar before
 * setDateToday is called, and both cancel and set dismiss the dialog.
 */
package com.belsanix.casediary;

import android.app.Dialog;

import java.util.Calendar;

class CaseeditDateCallback implements DatePickerListener {

    final CaseeditDatePickerOpener parent;

    CaseeditDateCallback(final CaseeditDatePickerOpener parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel(Dialog d) {
        d.dismiss();
    }

    @Override
    public void onDateSet(Dialog d, Calendar c) {
        parent.caseedit.calendar = (Calendar) c.clone();
        parent.caseedit.setDateToday();
        d.dismiss();
    }

}

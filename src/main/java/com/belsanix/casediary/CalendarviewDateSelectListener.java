/*
 * Caldroid callback that turns a tapped calendar date into a yyyy-MM-dd string and asks the
 * Calendarview screen to show its case dialog for that day.
 */
package com.belsanix.casediary;

import android.view.View;

import com.roomorama.caldroid.CaldroidListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class CalendarviewDateSelectListener extends CaldroidListener {

    final Calendarview owner;

    CalendarviewDateSelectListener(Calendarview activity) {
        owner = activity;
    }

    @Override
    public void onSelectDate(Date date, View view)
    {
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        owner.showCaseDialog(df.format(date));
    }
}

/*
 * Ok-button handler that has the dialog turn the year, month and day wheel positions into a
 * Calendar and passes it, with the dialog, to the caller's onDateSet.
 */
package com.belsanix.casediary;

import android.view.View;

import com.b.n;

import java.util.Calendar;

class DatePickerOkListener implements android.view.View.OnClickListener {

    final DateSpinnerDialog dialog;
    private final n yearWheel;
    private final n monthWheel;
    private final n dayWheel;
    private final DatePickerListener listener;

    DatePickerOkListener(DateSpinnerDialog dialog, n year,
            n month, n day, DatePickerListener listener) {

        this.dialog = dialog;
        yearWheel = year;
        monthWheel = month;
        dayWheel = day;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {

        // Fire user callback listener
        // Update selected field
        Calendar cal = dialog.getSelectedDate(yearWheel, monthWheel,
                dayWheel);
        // getSelectedDate clamps the day to the month's length, so a day beyond the month arrives
        // as its last day; the dialog is not dismissed here.
        this.listener.onDateSet(this.dialog, cal);

    }

}

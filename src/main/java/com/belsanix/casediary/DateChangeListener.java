/*
 * Wheel-change callback shared by the year, month and day wheels that asks the dialog to recompute
 * the selected date.
 */
package com.belsanix.casediary;

import com.b.f;
import com.b.n;

class DateChangeListener implements f {

    final DateSpinnerDialog dialog;
    private final n yearWheel;
    private final n monthWheel;
    private final n dayWheel;

    DateChangeListener(DateSpinnerDialog dialog, n year,
            n month, n day) {

        this.dialog = dialog;
        yearWheel = year;
        monthWheel = month;
        dayWheel = day;

    }

    @Override
    public void a(n wheel, int oldValue, int newValue) {

        // The returned Calendar is ignored; the call matters because it rebuilds and clamps the
        // day wheel.
        dialog.getSelectedDate(yearWheel, monthWheel,
                dayWheel);

    }

}

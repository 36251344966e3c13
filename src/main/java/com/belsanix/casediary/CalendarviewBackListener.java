/*
 * Click handler that runs the owning Calendarview screen's back action, so a button acts like the
 * system back key.
 */
package com.belsanix.casediary;

import android.view.View;

class CalendarviewBackListener implements View.OnClickListener {

    final Calendarview owner;

    CalendarviewBackListener(Calendarview activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view)
    {
        owner.onBackPressed();
    }
}

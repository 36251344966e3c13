package com.belsanix.casediary;

import android.widget.RadioGroup;

import com.roomorama.caldroid.CaldroidFragment;

import java.util.HashMap;

/**
 * Feeds both case maps to the calendar fragment each time the radio choice changes; only their
 * order differs between the two choices.
 */
class CalendarviewRadioListener implements RadioGroup.OnCheckedChangeListener {

    final Calendarview owner;
    private final CaldroidFragment listener;
    private final HashMap allCasesMap;
    private final HashMap openCasesMap;

    CalendarviewRadioListener(Calendarview activity, CaldroidFragment calendarFragment, HashMap allCases, HashMap openCases) {
        owner = activity;
        listener = calendarFragment;
        allCasesMap = allCases;
        openCasesMap = openCases;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // Any checked id other than allcase is treated as the open-cases choice.
        if (checkedId == R.id.allcase) {
            listener.b(allCasesMap);
            listener.a(openCasesMap);
            listener.R();
        } else {
            // The same three calls run in both branches, with the two maps swapped.
            listener.b(openCasesMap);
            listener.a(allCasesMap);
            listener.R();
        }
    }
}

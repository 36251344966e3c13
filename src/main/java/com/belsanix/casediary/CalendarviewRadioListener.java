/*
 * Switches the Caldroid calendar between two highlight modes when the radio selection changes. The
 * checked mode's date-to-colour map supplies the cell backgrounds and the other map supplies the
 * text colours. Both maps are the ones passed in by the Calendarview screen, and they are read
 * again on each change.
 */
package com.belsanix.casediary;

import android.graphics.drawable.ColorDrawable;
import android.widget.RadioGroup;

import com.roomorama.caldroid.CaldroidFragment;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

class CalendarviewRadioListener implements RadioGroup.OnCheckedChangeListener {

    final Calendarview owner;
    private final CaldroidFragment calendarFragment;
    private final HashMap allCasesMap;
    private final HashMap openCasesMap;

    CalendarviewRadioListener(Calendarview activity, CaldroidFragment calendarFragment, HashMap allCases, HashMap openCases) {
        owner = activity;
        this.calendarFragment = calendarFragment;
        allCasesMap = allCases;
        openCasesMap = openCases;
    }

    /**
     * The same dates with a ColorDrawable of each colour resource, as the calendar takes
     * backgrounds.
     */
    private HashMap backgrounds(HashMap<Date, Integer> colors) {
        HashMap backgrounds = new HashMap();
        for (Map.Entry<Date, Integer> entry : colors.entrySet()) {
            // Each map value is a colour resource id that is resolved through the owner's
            // resources before it is wrapped; a value that is not a valid colour id makes getColor
            // throw.
            backgrounds.put(entry.getKey(), new ColorDrawable(owner.getResources().getColor(entry.getValue())));
        }
        return backgrounds;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // Any id other than allcase takes the open-cases branch.
        if (checkedId == R.id.allcase) {
            calendarFragment.setBackgroundDrawableForDates(backgrounds(allCasesMap));
            calendarFragment.setTextColorForDates(openCasesMap);
            // refreshView redraws the calendar so the new background and text maps show.
            calendarFragment.refreshView();
        } else {
            calendarFragment.setBackgroundDrawableForDates(backgrounds(openCasesMap));
            calendarFragment.setTextColorForDates(allCasesMap);
            calendarFragment.refreshView();
        }
    }
}

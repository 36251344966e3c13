package com.belsanix.casediary;

import android.view.View;

import com.roomorama.caldroid.CaldroidListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class TodocalendarDateSelectListener extends CaldroidListener {

    final Todocalendar owner;

    TodocalendarDateSelectListener(Todocalendar activity) {
        owner = activity;
    }

    @Override
    public void onSelectDate(Date date, View view)
    {
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        owner.showNotesDialog(df.format(date));
    }
}

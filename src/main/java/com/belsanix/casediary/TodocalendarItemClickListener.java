package com.belsanix.casediary;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item listener for the to-do calendar list; tapping a row triggers no action.
 */
class TodocalendarItemClickListener implements AdapterView.OnItemClickListener {

    final Todocalendar owner;

    TodocalendarItemClickListener(Todocalendar activity) {
        owner = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
    }
}

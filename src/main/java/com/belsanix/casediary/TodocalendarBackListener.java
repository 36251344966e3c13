package com.belsanix.casediary;

import android.view.View;

/**
 * Back button on the to-do calendar; it acts like the system back key.
 */
class TodocalendarBackListener implements View.OnClickListener {

    final Todocalendar owner;

    TodocalendarBackListener(Todocalendar activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view)
    {
        owner.onBackPressed();
    }
}

/*
 * Navigation click handler that, like the back listener, runs the owning Todayscase screen's back
 * action.
 */
package com.belsanix.casediary;

import android.view.View;

class TodayscaseNavListener implements View.OnClickListener {

    final Todayscase owner;

    TodayscaseNavListener(Todayscase activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view)
    {
        owner.onBackPressed();
    }
}

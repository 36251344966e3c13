/*
 * Click handler that runs the owning Todayscase screen's back action, so a button acts like the
 * system back key.
 */
package com.belsanix.casediary;

import android.view.View;

class TodayscaseBackListener implements View.OnClickListener {

    final Todayscase owner;

    TodayscaseBackListener(Todayscase activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view)
    {
        owner.onBackPressed();
    }
}

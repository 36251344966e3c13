/*
 * Back control for the Courtview screen; a click calls the activity's onBackPressed, the same as
 * the system back key.
 */
package com.belsanix.casediary;

import android.view.View;

/**
 * Goes to previous page
 */
class CourtviewBackListener implements View.OnClickListener {
    final Courtview activity;

    CourtviewBackListener(Courtview activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}

/*
 * Click handler that runs the owning Activate screen's back action, so a button acts like the
 * system back key.
 */
package com.belsanix.casediary;

import android.view.View;

class ActivateBackListener implements View.OnClickListener {

    final Activate owner;

    ActivateBackListener(Activate activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view)
    {
        owner.onBackPressed();
    }
}

/*
 * Back control for the Changepin screen; a click calls onBackPressed, just as the system back key
 * would.
 */
package com.belsanix.casediary;

import android.view.View;

/**
 * navigate to previous screen
 */
class ChangepinBackListener implements View.OnClickListener {
    final Changepin owner;

    ChangepinBackListener(Changepin owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onBackPressed();
    }
}

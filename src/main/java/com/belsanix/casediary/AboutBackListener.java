/*
 * Makes a clicked view act as the back key by calling onBackPressed on the About screen given at
 * construction.
 */
package com.belsanix.casediary;

import android.view.View;

class AboutBackListener implements android.view.View.OnClickListener {

    final About about;

    AboutBackListener(About activity) {

        this.about = activity;
    }

    @Override
    public void onClick(View v) {

        about.onBackPressed();

    }
}

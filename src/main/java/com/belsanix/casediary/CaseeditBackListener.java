/*
 * Click handler that routes the click to Caseedit's onBackPressed, acting like the back button.
 */
package com.belsanix.casediary;

import android.view.View;

class CaseeditBackListener implements View.OnClickListener {

    final Caseedit caseedit;

    CaseeditBackListener(final Caseedit caseedit) {
        this.caseedit = caseedit;
    }

    @Override
    public void onClick(View v) {
        caseedit.onBackPressed();
    }

}

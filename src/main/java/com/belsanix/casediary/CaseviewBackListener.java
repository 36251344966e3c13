/*
 * Click handler that forwards the click to Caseview's onBackPressed, acting like system back.
 */
package com.belsanix.casediary;

import android.view.View;

class CaseviewBackListener implements View.OnClickListener {

    final Caseview caseview;

    CaseviewBackListener(final Caseview caseview) {
        this.caseview = caseview;
    }

    @Override
    public void onClick(View v) {
        caseview.onBackPressed();
    }

}

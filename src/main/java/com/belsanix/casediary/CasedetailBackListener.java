/*
 * Click handler that passes the click to Casedetail's onBackPressed, so it acts the same as the
 * system back button.
 */
package com.belsanix.casediary;

import android.view.View;

class CasedetailBackListener implements View.OnClickListener {

    final Casedetail casedetail;

    CasedetailBackListener(final Casedetail casedetail) {
        this.casedetail = casedetail;
    }

    @Override
    public void onClick(View v) {
        casedetail.onBackPressed();
    }

}

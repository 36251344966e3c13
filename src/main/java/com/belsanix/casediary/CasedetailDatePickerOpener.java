/*
 * Opens a DateSpinnerDialog seeded with Casedetail's calendar; the CasedetailDateCallback it
 * creates reaches Casedetail again through this opener's field.
 */
package com.belsanix.casediary;

import android.view.View;

class CasedetailDatePickerOpener implements View.OnClickListener {

    final Casedetail casedetail;

    CasedetailDatePickerOpener(final Casedetail casedetail) {
        this.casedetail = casedetail;
    }

    @Override
    public void onClick(View v) {
        new DateSpinnerDialog(casedetail, casedetail.calendar, new CasedetailDateCallback(this)).show();
    }

}

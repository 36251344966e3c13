/*
 * Click handler that opens a DateSpinnerDialog seeded with the Casedetail screen's calendar. The
 * picked date goes to a CasedetailDatePickerListener that holds this listener.
 */
package com.belsanix.casediary;

import android.view.View;

class CasedetailDateClickListener implements View.OnClickListener {

    final Casedetail owner;

    CasedetailDateClickListener(Casedetail activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view)
    {
        DateSpinnerDialog dialog = new DateSpinnerDialog(owner, owner.calendar, new CasedetailDatePickerListener(this));
        dialog.show();
    }
}

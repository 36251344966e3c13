/*
 * Click handler that calls the Casedetail screen's showAddDialog with empty strings and 0 for
 * every argument.
 */
package com.belsanix.casediary;

import android.view.View;

class CasedetailAddListener implements View.OnClickListener {

    final Casedetail owner;

    CasedetailAddListener(Casedetail activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view)
    {
        owner.showAddDialog("", "", "", 0, "");
    }
}

package com.belsanix.casediary;

import android.view.View;

class CaseeditAddCaseListener implements View.OnClickListener {

    final Caseedit caseedit;

    CaseeditAddCaseListener(final Caseedit caseedit) {
        this.caseedit = caseedit;
    }

    @Override
    public void onClick(View view) {
        // Adds an accused row with empty name and number.
        caseedit.addAccusedRow("", "");
    }

}

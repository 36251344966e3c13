package com.belsanix.casediary;

import android.view.View;

class CaseeditAddNoteListener implements View.OnClickListener {

    final Caseedit caseedit;

    CaseeditAddNoteListener(final Caseedit caseedit) {
        this.caseedit = caseedit;
    }

    @Override
    public void onClick(View v) {
        // Adds a petitioner row with empty name and number.
        caseedit.addPetitionerRow("", "");
    }

}

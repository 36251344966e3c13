/*
 * Click handler that appends a blank petitioner row to the Caseedit form, passing empty name and
 * number strings.
 */
package com.belsanix.casediary;

import android.view.View;

class CaseeditAddPetitionerListener implements View.OnClickListener {

    final Caseedit caseedit;

    CaseeditAddPetitionerListener(final Caseedit caseedit) {
        this.caseedit = caseedit;
    }

    @Override
    public void onClick(View view) {
        caseedit.addPetitionerRow("", "");
    }

}

/*
 * Click handler that asks Caseedit to append an accused row with an empty name and an empty
 * number.
 */
package com.belsanix.casediary;

import android.view.View;

class CaseeditAddAccusedListener implements View.OnClickListener {

    final Caseedit caseedit;

    CaseeditAddAccusedListener(final Caseedit caseedit) {
        this.caseedit = caseedit;
    }

    @Override
    public void onClick(View v) {
        caseedit.addAccusedRow("", "");
    }

}

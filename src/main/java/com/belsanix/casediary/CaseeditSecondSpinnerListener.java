/*
 * Selection listener for the second Caseedit spinner that calls setupFormSpinner on every
 * selection, whichever item was chosen; onNothingSelected is left empty.
 */
package com.belsanix.casediary;

import android.view.View;
import android.widget.AdapterView;

class CaseeditSecondSpinnerListener implements AdapterView.OnItemSelectedListener {

    final Caseedit caseedit;

    CaseeditSecondSpinnerListener(final Caseedit caseedit) {
        this.caseedit = caseedit;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        caseedit.setupFormSpinner();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}

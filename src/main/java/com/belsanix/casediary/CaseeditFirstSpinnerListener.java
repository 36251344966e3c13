/*
 * Re-runs Caseedit's setupFormSpinner whenever the first spinner's selection changes; the selected
 * position is not read, and clearing the selection does nothing.
 */
package com.belsanix.casediary;

import android.view.View;
import android.widget.AdapterView;

class CaseeditFirstSpinnerListener implements AdapterView.OnItemSelectedListener {

    final Caseedit caseedit;

    CaseeditFirstSpinnerListener(final Caseedit caseedit) {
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

package com.belsanix.casediary;

import android.view.View;
import android.widget.AdapterView;

/**
 * Any selection rebuilds the form spinner through setupFormSpinner. Clearing the selection does
 * nothing.
 */
class CaseeditFirstSpinnerListener implements AdapterView.OnItemSelectedListener {

    final Caseedit caseedit;

    CaseeditFirstSpinnerListener(final Caseedit caseedit) {
        this.caseedit = caseedit;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        caseedit.setupFormSpinner();
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

}

/*
 * Opens a DateSpinnerDialog starting from Caseedit's calendar, with a CaseeditDateCallback that
 * reaches Caseedit again through this opener's caseedit field.
 */
package com.belsanix.casediary;

import android.view.View;

class CaseeditDatePickerOpener implements View.OnClickListener {

    final Caseedit caseedit;

    CaseeditDatePickerOpener(final Caseedit caseedit) {
        this.caseedit = caseedit;
    }

    @Override
    public void onClick(View v) {
        new DateSpinnerDialog(
                caseedit,
                caseedit.calendar,
                new CaseeditDateCallback(this)).show();
    }

}

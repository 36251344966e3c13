/*
 * Cancel-button handler that passes the dialog to the caller's DatePickerListener.onCancel;
 * dismissing it is left to that listener.
 */
package com.belsanix.casediary;

import android.view.View;

class DatePickerCancelListener implements android.view.View.OnClickListener {

    final DateSpinnerDialog dialog;
    private final DatePickerListener listener;

    DatePickerCancelListener(DateSpinnerDialog dialog,
            DatePickerListener listener) {

        this.dialog = dialog;
        this.listener = listener;

    }

    @Override
    public void onClick(View v) {

        // Fire user callback listener
        this.listener.onCancel(this.dialog);

    }

}

/*
 * Builds and shows the change-password dialog on click. A new Dialog is created on each click, and
 * its layout supplies the OK and Cancel buttons and the PIN field. Both button listeners receive
 * this listener and the dialog, so they can reach Changepin and dismiss the dialog; they are
 * attached before show.
 */
package com.belsanix.casediary;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

class ChangepinShowDialogListener implements View.OnClickListener {

    final Changepin changepin;

    ChangepinShowDialogListener(final Changepin changepin) {
        this.changepin = changepin;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(changepin);
        dialog.setContentView(R.layout.changedialog);
        dialog.setTitle("Change Password");
        Button cancel = (Button) dialog.findViewById(R.id.cancelbt);
        Button ok = (Button) dialog.findViewById(R.id.okbt);
        EditText pinField = (EditText) dialog.findViewById(R.id.newp);
        ok.setOnClickListener(new ChangepinOkListener(this, pinField, dialog));
        cancel.setOnClickListener(new ChangepinCancelListener(this, dialog));
        dialog.show();

    }

}

/*
 * On click, builds and shows a licence dialog over the owning Activate screen. It fills the
 * dialog's text view with fixed licence and payment text, then hands this listener and the dialog
 * to the OK button's listener.
 */
package com.belsanix.casediary;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class ActivateLicenceListener implements View.OnClickListener {

    final Activate owner;

    ActivateLicenceListener(Activate activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view)
    {
        final Dialog dialog = new Dialog(owner);
        dialog.setContentView(R.layout.licencedialog);
        // Both views are looked up on the dialog after setContentView, because only the dialog's
        // own inflated layout holds them; a missing id gives null and the setText call below would
        // throw.
        TextView text = (TextView) dialog.findViewById(R.id.loadlist);
        Button dialogButton = (Button) dialog.findViewById(R.id.okbt);
        dialog.setTitle("Licence");
        text.setText("License terms and conditions given below.\n" +
                "1.\tThe license of the software is up to the life of the mobile/tab from which you make the activation request, and for which we had given the activation key.\n" +
                "2.\tThe transfer of this software license to another mobile/tab is not possible in any circumstances.\n" +
                "Payment options:\n" +
                "1.\tDeposit Rs.1000/- in ICICI Account No: 000000000000\n" +
                "IFSC Code: XXXX0000000\n" +
                "Account Holder:Acme Corp\n" +
                "Bank: ICICI Bank, Sampletown Branch, Sample District, Sample State \n" +
                "2.\tSend a DD or MO of Rs.1000/- in favor of Acme Corp, Sampletown \u2013 000000\n" +
                "3.\tRequest for activation key and inform us and we will sent the activation key by post as VPP for Rs.1000/-");
        // The button's listener gets the dialog itself, so the OK button can act on this same
        // dialog instance.
        dialogButton.setOnClickListener(new ActivateLicenceDismissListener(this, dialog));
        dialog.show();
    }
}

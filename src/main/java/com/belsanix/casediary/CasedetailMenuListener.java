/*
 * Dispatches taps on Casedetail's menu list by position: 0 goes to MainActivity, 1 opens Caseedit
 * for the current case, 2 shows the close dialog, 3 deletes and 4 shares; any other position does
 * nothing.
 */
package com.belsanix.casediary;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CasedetailMenuListener implements AdapterView.OnItemClickListener {

    final Casedetail casedetail;

    CasedetailMenuListener(final Casedetail casedetail) {
        this.casedetail = casedetail;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                Intent intent = new Intent(casedetail.getApplicationContext(), MainActivity.class);
                casedetail.startActivity(intent);
                break;
            case 1:
                intent = new Intent(casedetail.getApplicationContext(), Caseedit.class);
                intent.putExtra("caseno", casedetail.caseNo);
                casedetail.startActivity(intent);
                break;
            case 2:
                casedetail.showCloseDialog();
                break;
            case 3:
                // When the database reports it is configured, deletion goes through the password
                // dialog first; otherwise confirmDelete runs straight away.
                if (casedetail.database.isConfigured()) {
                    casedetail.showPasswordDialog();
                } else {
                    casedetail.confirmDelete();
                }
                break;
            case 4:
                casedetail.showShareDialog();
                break;
        }
    }

}

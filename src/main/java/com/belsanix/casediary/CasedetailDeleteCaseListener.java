/*
 * Dialog button handler that deletes a case outright, clearing its hearing, status and close-case
 * rows by the same case number before leaving the detail screen.
 */
package com.belsanix.casediary;

import android.content.DialogInterface;
import android.content.Intent;

class CasedetailDeleteCaseListener implements DialogInterface.OnClickListener {

    final Casedetail caseDetail;

    CasedetailDeleteCaseListener(Casedetail casedetail) {
        this.caseDetail = casedetail;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Remove every record of this case, then go back to the main screen
        caseDetail.database.deleteCase(caseDetail.caseNo);
        caseDetail.database.deleteHearingsByCase(caseDetail.caseNo);
        caseDetail.database.deleteStatusByCaseId(caseDetail.caseNo);
        caseDetail.database.deleteCloseCaseByCaseId(caseDetail.caseNo);
        // Finishing the detail screen keeps the deleted case off the back stack once the main
        // screen opens.
        Intent intent = new Intent(caseDetail.getApplicationContext(), MainActivity.class);
        caseDetail.finish();
        caseDetail.startActivity(intent);
    }
}

/*
 * Opens the hearing dialog for a tapped hearing row. The row position indexes Casedetail's
 * hearingIds list, and the hearing is loaded by that id. Its columns 2, 4 and 3 fill the dialog,
 * with the stored date converted by toDisplayDate.
 */
package com.belsanix.casediary;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

class CasedetailItemClickListener implements AdapterView.OnItemClickListener {

    final Casedetail casedetail;

    CasedetailItemClickListener(final Casedetail casedetail) {
        this.casedetail = casedetail;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Cursor c = casedetail.database.getHearingById((String) casedetail.hearingIds.get(position));
        // Moves onto the first row before the getString calls read from it.
        c.moveToFirst();
        casedetail.showAddDialog(c.getString(2),
                DateFormatUtil.toDisplayDate(c.getString(4)),
                c.getString(3),
                1,
                (String) casedetail.hearingIds.get(position));
        c.close();
    }

}

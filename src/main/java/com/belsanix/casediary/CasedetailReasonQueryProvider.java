/*
 * Supplies reason suggestions by passing the filter text to the case database's searchReasons; a
 * null constraint is forwarded as null rather than converted.
 */
package com.belsanix.casediary;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

class CasedetailReasonQueryProvider implements FilterQueryProvider {

    final Casedetail casedetail;

    CasedetailReasonQueryProvider(final Casedetail casedetail) {
        this.casedetail = casedetail;
    }

    @Override
    public Cursor runQuery(CharSequence constraint) {
        return casedetail.database.searchReasons(constraint != null ? constraint.toString() : null);
    }

}

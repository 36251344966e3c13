/*
 * Supplies the filter query for the judgment suggestions. Each typed constraint is turned into a
 * string, or into null when there is none, and passed to searchJudgments on the Casedetail
 * database, whose cursor becomes the new result set.
 */
package com.belsanix.casediary;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

class CasedetailJudgmentQueryProvider implements FilterQueryProvider {

    final Casedetail owner;

    CasedetailJudgmentQueryProvider(Casedetail activity) {
        owner = activity;
    }

    @Override
    public Cursor runQuery(CharSequence constraint)
    {
        String filter = constraint != null ? constraint.toString() : null;
        Cursor cursor = owner.database.searchJudgments(filter);
        return cursor;
    }
}

package com.belsanix.casediary;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

class CasedetailReasonClickListener implements AdapterView.OnItemClickListener {

    final Casedetail casedetail;

    private final ReasonCursorAdapter cursorSource;
    
    private final AutoCompleteTextView autoComplete;

    CasedetailReasonClickListener(final Casedetail casedetail,
                                      final ReasonCursorAdapter cursorSource,
                                      final AutoCompleteTextView autoComplete) {
        this.casedetail = casedetail;
        this.cursorSource = cursorSource;
        this.autoComplete = autoComplete;
    }

    /**
     * The reason is read through Casedetail.getReason from the cursor that cursorSource.getCursor()
     * returns, not from the clicked view. That cursor is closed afterwards.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Cursor c = cursorSource.getCursor();
        autoComplete.setText(Casedetail.getReason(c));
        c.close();
    }

}

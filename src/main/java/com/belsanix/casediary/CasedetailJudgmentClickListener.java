/*
 * When an entry is picked from the suggestion dropdown, reads a value from the adapter's cursor
 * through Casedetail.getJudgmentValue and writes it into the text field.
 */
package com.belsanix.casediary;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

class CasedetailJudgmentClickListener implements AdapterView.OnItemClickListener {

    final Casedetail owner;
    private final JudgmentCursorAdapter cursorSource;
    private final AutoCompleteTextView suggestionField;

    CasedetailJudgmentClickListener(Casedetail activity, JudgmentCursorAdapter adapter, AutoCompleteTextView field) {
        owner = activity;
        cursorSource = adapter;
        suggestionField = field;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // position and id are ignored; the cursor is passed to getJudgmentValue in whatever row it
        // currently points at, and is closed afterwards.
        Cursor cursor = cursorSource.getCursor();
        String value = Casedetail.getJudgmentValue(cursor);
        suggestionField.setText(value);
        cursor.close();
    }
}

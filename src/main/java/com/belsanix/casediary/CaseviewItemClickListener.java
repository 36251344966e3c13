/*
 * Opens Casedetail for a tapped case row. The case number is read from the row's caseno TextView
 * rather than from an adapter list, so every row layout must contain that view; the number is
 * passed as the "caseno" extra.
 */
package com.belsanix.casediary;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class CaseviewItemClickListener implements AdapterView.OnItemClickListener {

    final Caseview caseview;

    CaseviewItemClickListener(final Caseview caseview) {
        this.caseview = caseview;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        TextView textdata = (TextView) v.findViewById(R.id.caseno);
        Intent intent = new Intent(caseview.getApplicationContext(), Casedetail.class);
        intent.putExtra("caseno", textdata.getText().toString());
        caseview.startActivity(intent);
    }

}

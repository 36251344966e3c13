package com.belsanix.casediary;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Opens the case detail screen for a tapped row of a day's case list.
 */
class CalendarviewItemClickListener implements AdapterView.OnItemClickListener {

    final Calendarview owner;
    private final ArrayList caseNumbers;

    CalendarviewItemClickListener(Calendarview activity, ArrayList caseNumbers) {
        owner = activity;
        this.caseNumbers = caseNumbers;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View listitem, int position, long id)
    {
        // A first entry of "empty" marks the placeholder row, and taps are ignored. caseNumbers must
        // not be empty, or get(0) throws.
        if (!((String) caseNumbers.get(0)).equals("empty")) {
            TextView cno = (TextView) listitem.findViewById(R.id.caseno);
            Intent intent = new Intent(owner.getApplicationContext(), Casedetail.class);
            // The case number comes from the row's caseno view, not from position.
            String casenostr = cno.getText().toString();
            intent.putExtra("caseno", casenostr);
            owner.startActivity(intent);
        }
    }
}

/*
 * Opens Casedetail for a tapped row of today's cases, passing the text of the row's caseno view as
 * the caseno extra.
 */
package com.belsanix.casediary;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class TodayscaseItemClickListener implements AdapterView.OnItemClickListener {

    final Todayscase owner;

    TodayscaseItemClickListener(Todayscase activity) {
        owner = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View listitem, int position, long id)
    {
        // When the first key is "empty", the list holds only its placeholder and taps do nothing;
        // caseKeys must not be empty, or get(0) throws.
        if (!((String)owner.caseKeys.get(0)).equals("empty")) {
            TextView cno = (TextView) listitem.findViewById(R.id.caseno);
            Intent intent = new Intent(owner.getApplicationContext(), Casedetail.class);
            String casenostr = cno.getText().toString();
            intent.putExtra("caseno", casenostr);
            owner.startActivity(intent);
        }
    }
}

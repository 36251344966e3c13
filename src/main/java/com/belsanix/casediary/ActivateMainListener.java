/*
 * On click, opens MainActivity from the Activate screen with an explicit intent built on the
 * application context, without finishing the Activate screen.
 */
package com.belsanix.casediary;

import android.content.Intent;
import android.view.View;

class ActivateMainListener implements View.OnClickListener {

    final Activate owner;

    ActivateMainListener(Activate activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(owner.getApplicationContext(), MainActivity.class);
        owner.startActivity(intent);
    }
}

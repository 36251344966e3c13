/*
 * Click handler that takes the user from the About screen to MainActivity by starting it with an
 * explicit intent.
 */
package com.belsanix.casediary;

import android.content.Intent;
import android.view.View;

class AboutHomeListener implements View.OnClickListener {

    final About about;

    AboutHomeListener(final About about) {
        this.about = about;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(about.getApplicationContext(), MainActivity.class);
        about.startActivity(intent);
    }

}

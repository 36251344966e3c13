/*
 * Turns a tap on the About list into an outside action: rows 1 and 2 open the app's store page,
 * row 3 starts an email with a preset subject, and row 4 shares a line of text containing the
 * store page.
 */
package com.belsanix.casediary;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

/**
 * Positions count the list header, so 1 to 4 are the rows of About.menuTitles in order.
 */
class AboutItemClickListener implements AdapterView.OnItemClickListener {

    final About about;

    AboutItemClickListener(final About about) {
        this.about = about;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Built once per tap from the running package name, so both the view intent and the shared
        // text point at this app's own page.
        String storePage = "https://play.google.com/store/apps/details?id=" + about.getPackageName();
        Intent intent;
        switch (position) {
        case 1:
        case 2:
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storePage));
            break;
        case 3:
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@casediary.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT, "Case Diary feedback");
            break;
        case 4:
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "Case Diary: " + storePage);
            break;
        // Position 0 is the header, and any position past 4 also returns here, so no activity is
        // started.
        default:
            return;
        }
        about.startActivity(intent);
    }
}

/*
 * Robolectric tests that drive the main menu and the About screen by clicking their list rows and
 * checking which Intent each click starts. The click helper builds a real row view through the
 * adapter, performs the item click, and then reads the next started activity from the activity's
 * shadow, so each assertion sees only the intent that click produced, or null when the row starts
 * nothing. The menu comes from TestSupport.firstStart and About from a full Robolectric setup.
 */
package com.belsanix.casediary;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static final String STORE = "https://play.google.com/store/apps/details?id=com.belsanix.casediary";

    /**
     * The position is passed as both position and id. getNextStartedActivity takes the recorded
     * intent off the shadow's queue, so each call yields the one intent its own click produced.
     */
    private static Intent click(android.app.Activity screen, int position) {
        ListView list = screen.findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void menuShowsItsEntriesAndEachRowOpensItsScreen() {
        MainActivity menu = TestSupport.firstStart();
        ListView list = menu.findViewById(R.id.list);
        // There are eleven titles but only ten screen classes, because the last row, Exit, is
        // checked on its own further down.
        String[] titles = {"Search", "New case", "Listed cases", "Calendar View", "Today's cases", "To Do",
                "Courts", "Settings", "Activation", "About", "Exit"};
        // The classes are in the same order as the titles, so index i of both arrays names the
        // same row.
        Class<?>[] screens = {Searchinput.class, Newcase.class, Listedcase.class, Calendarview.class,
                Todayscase.class, Todocalendar.class, Courtview.class, Settings.class, Process.class, About.class};
        assertEquals(titles.length, list.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.txt)).getText().toString());
        }
        for (int i = 0; i < screens.length; i++) {
            assertEquals(screens[i].getName(), click(menu, i).getComponent().getClassName());
        }
        // Position 10 is Exit. Its intent carries ACTION_MAIN with CATEGORY_HOME, which sends the
        // user to the launcher instead of to a screen of this app.
        Intent home = click(menu, 10);
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void aboutShowsTheVersionAndEachRowStartsItsIntent() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        ListView list = about.findViewById(R.id.list);
        ListAdapter adapter = list.getAdapter();
        // Row 0 of the About list is a header that shows the version text in R.id.version.
        assertEquals("Version:1.0",
                ((TextView) adapter.getView(0, null, list).findViewById(R.id.version)).getText().toString());

        // Rows 1 and 2 both open the app's store page with ACTION_VIEW.
        for (int i = 1; i <= 2; i++) {
            Intent store = click(about, i);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(STORE, store.getDataString());
        }
        // Row 3 opens a mail to support through a mailto URI, and row 4 shares a line made of the
        // app name and the store link.
        Intent mail = click(about, 3);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@casediary.example", mail.getDataString());
        Intent share = click(about, 4);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Case Diary: " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        // The header row and row 5 start nothing, so the helper returns null for them.
        assertNull(click(about, 0));
        assertNull(click(about, 5));
    }
}

package com.belsanix.casediary;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the app as Android does, from the manifest's launcher
 * activity, under Robolectric with the stand-in server of stubs/ running, follows the screens it
 * forwards to, and prints the texts and list rows of the screen it reaches. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        System.exit(new JUnitCore().run(AppStart.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        server.StandInServer.start(80);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        while (intent != null) {
            activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String line : texts(activity.getWindow().getDecorView(), new ArrayList<String>())) {
            System.out.println(line);
        }
    }

    /** The texts (or hints) that the view shows, one a line; a list's rows one a line each. */
    private static List<String> texts(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE) {
            return lines;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                lines.add(text.getText().toString());
            } else if (text.getHint() != null) {
                lines.add("[" + text.getHint() + "]");
            }
        } else if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                lines.add("- " + String.join(" | ", texts(list.getAdapter().getView(i, null, list), new ArrayList<String>())));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), lines);
            }
        }
        return lines;
    }
}

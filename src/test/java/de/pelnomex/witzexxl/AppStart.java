package de.pelnomex.witzexxl;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, which stands in for the Android host: starts the launcher,
 * prints the categories it shows and, for the category given as -Dkategorie=..., taps it, starts
 * the screen that the tap asks for and prints the joke shown. See README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        ListView liste = launcherList(Robolectric.setupActivity(MainActivity.class));
        for (int i = 0; i < liste.getCount(); i++) {
            System.out.println(liste.getItemAtPosition(i));
        }
        String kategorie = System.getProperty("kategorie");
        if (kategorie != null) {
            Activity screen = tap(kategorie).get();
            System.out.println(screen.getClass().getSimpleName() + ": "
                    + ((TextView) screen.findViewById(R.id.test)).getText());
        }
    }

    static ListView launcherList(Activity launcher) {
        return (ListView) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Taps the launcher's row of the category and starts the screen that the tap asks for. */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> tap(String kategorie) {
        MainActivity launcher = Robolectric.setupActivity(MainActivity.class);
        ListView liste = launcherList(launcher);
        for (int i = 0; i < liste.getCount(); i++) {
            if (liste.getItemAtPosition(i).equals(kategorie)) {
                shadowOf(liste).performItemClick(i);
            }
        }
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        if (intent == null) {
            throw new IllegalArgumentException("no such category: " + kategorie);
        }
        try {
            Class<Activity> screen = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

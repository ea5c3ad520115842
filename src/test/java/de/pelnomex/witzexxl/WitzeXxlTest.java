/*
 * Runs the app's features from the launcher through AppStart.tap and checks them under
 * Robolectric. A tap must store the category, open the screen of its language and show a joke from
 * that category's string array, and the screen must walk through all its jokes. Further checks
 * cover the stepping of next and previous, reading aloud in the screen's language, and closing the
 * screen. Each joke screen is read through its TextView R.id.test and its public aktuelleArray,
 * and driven by the buttons btnext, btprev, btspeak and btfinish.
 */
package de.pelnomex.witzexxl;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs, run from the launcher as a user runs them (AppStart.tap does the host's part). */
@RunWith(RobolectricTestRunner.class)
public class WitzeXxlTest {

    /**
     * One German and one Spanish category, so each check covers both Witze_Content and
     * Chistes_Content.
     */
    private static final String[] GERMAN_AND_SPANISH = {"Arztwitze", "Abogados"};

    private static String shown(Activity screen) {
        return ((TextView) screen.findViewById(R.id.test)).getText().toString();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    @Test
    public void everyListedCategoryIsStoredAndOpensAScreenThatWalksThroughAllItsJokes() {
        ListView liste = AppStart.launcherList(Robolectric.setupActivity(MainActivity.class));
        // 46 and 82 are the lengths of MainActivity.WITZE and MainActivity.CHISTES.
        assertEquals(46 + 82, liste.getCount());
        for (int i = 0; i < liste.getCount(); i++) {
            String kategorie = (String) liste.getItemAtPosition(i);
            Activity screen = AppStart.tap(kategorie).get();
            assertEquals(kategorie, screen.getSharedPreferences(Witze_Content.mypreference, 0)
                    .getString(Witze_Content.Name, null));
            assertEquals(i < 46 ? Witze_Content.class : Chistes_Content.class, screen.getClass());
            String[] jokes = screen instanceof Witze_Content
                    ? ((Witze_Content) screen).aktuelleArray : ((Chistes_Content) screen).aktuelleArray;
            Set<String> seen = new HashSet<>();
            seen.add(shown(screen));
            // The opening joke plus jokes.length - 1 presses of next give one view per array
            // entry. Comparing them as sets ignores order and duplicate entries.
            for (int n = 1; n < jokes.length; n++) {
                click(screen, R.id.btnext);
                seen.add(shown(screen));
            }
            assertEquals(kategorie, new HashSet<>(Arrays.asList(jokes)), seen);
        }
    }

    @Test
    public void aTapShowsAJokeOfThatCategory() {
        // Each case pairs a category name with the string array resource its jokes should come
        // from.
        Object[][] cases = {{"Abogados", R.array.sp_abogados}, {"Kinderwitze", R.array.de_kinderwitze},
                {"Viagrawitze", R.array.de_viagrawitze}};
        for (Object[] c : cases) {
            Activity screen = AppStart.tap((String) c[0]).get();
            assertTrue((String) c[0], Arrays.asList(screen.getResources().getStringArray((Integer) c[1]))
                    .contains(shown(screen)));
        }
        for (String kategorie : GERMAN_AND_SPANISH) {
            Set<String> firstJokes = new HashSet<>();
            // If every tap opened on the same joke the set would hold one entry, so more than one
            // entry after 30 fresh taps shows the opening joke varies.
            for (int n = 0; n < 30; n++) {
                firstJokes.add(shown(AppStart.tap(kategorie).get()));
            }
            assertTrue(kategorie + " opens with a random joke", firstJokes.size() > 1);
        }
    }

    @Test
    public void nextAndPreviousStepOneJokeAndStopAtTheEnds() {
        // With no category stored the screens open empty, and the buttons leave them so.
        for (Activity screen : new Activity[] {Robolectric.setupActivity(Witze_Content.class),
                Robolectric.setupActivity(Chistes_Content.class)}) {
            click(screen, R.id.btnext);
            click(screen, R.id.btprev);
            assertEquals("", shown(screen));
        }
        for (String kategorie : GERMAN_AND_SPANISH) {
            Activity screen = AppStart.tap(kategorie).get();
            String first = shown(screen);
            // Previous on the opening joke must leave it shown. One next must change the text, and
            // a further next must leave it unchanged. Previous and next must then move back and
            // forth between the same two jokes.
            click(screen, R.id.btprev);
            assertEquals(first, shown(screen));
            click(screen, R.id.btnext);
            String second = shown(screen);
            assertNotEquals(first, second);
            click(screen, R.id.btnext);
            assertEquals(second, shown(screen));
            click(screen, R.id.btprev);
            assertEquals(first, shown(screen));
            click(screen, R.id.btnext);
            assertEquals(second, shown(screen));
        }
    }

    @Test
    public void readAloudSpeaksTheJokeOnScreenInTheScreensLanguageAlsoAfterAResume() {
        String[] languages = {"deu", "spa"};
        for (int i = 0; i < 2; i++) {
            ActivityController<Activity> controller = AppStart.tap(GERMAN_AND_SPANISH[i]);
            Activity screen = controller.get();
            // The screen created its speech engine during setup, so the last instance is that
            // screen's engine.
            TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
            shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine is ready
            click(screen, R.id.btspeak);
            assertEquals(shown(screen), shadowOf(tts).getLastSpokenText());
            // getISO3Language gives three-letter codes, "deu" for German and "spa" for Spanish.
            assertEquals(languages[i], shadowOf(tts).getCurrentLanguage().getISO3Language());
            // Pausing and resuming, then speaking a different joke, checks that the engine still
            // speaks the text shown after a resume.
            controller.pause().resume();
            click(screen, R.id.btnext);
            click(screen, R.id.btspeak);
            assertEquals(shown(screen), shadowOf(tts).getLastSpokenText());
        }
    }

    @Test
    public void closeEndsTheScreenAndReleasesTheSpeechEngine() {
        for (String kategorie : GERMAN_AND_SPANISH) {
            ActivityController<Activity> controller = AppStart.tap(kategorie);
            click(controller.get(), R.id.btfinish);
            assertTrue(controller.get().isFinishing());
            // The engine is checked only after the full pause, stop and destroy sequence, since
            // finishing alone does not run those callbacks under Robolectric.
            controller.pause().stop().destroy();
            assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
        }
    }
}

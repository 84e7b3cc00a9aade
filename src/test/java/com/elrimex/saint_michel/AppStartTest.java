/*
 * Robolectric tests of the launch path and of analytics delivery. The first test launches the
 * starting screen on a fresh install and checks that it forwards to onboarding and finishes; it
 * then gets the home screen and checks that it has a novena button. The second test taps the
 * litany button, then polls Amplitude's SQLite event file, which it finds by reflection, until an
 * event containing the quoted name Litany appears.
 */
package com.elrimex.saint_michel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.amplitude.api.Amplitude;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;

/** App start from the launcher, and analytics. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstRunOpensOnboardingThenHome() {
        Activity first = Screens.launch();
        assertEquals(OnboardingActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        Activity home = Screens.home();
        assertNotNull(home.findViewById(R.id.btn_novena));
        // The printed line shows in the console and test report which class came up and with which
        // title.
        System.out.println("Home screen is up: " + home.getClass().getName() + ", title " + home.getTitle());
    }

    @Test
    public void screenEventReachesAmplitudeStore() throws Exception {
        Screens.tap(Screens.home(), R.id.btn_litany);
        // Amplitude's worker thread writes each event into its own SQLite database.
        Field helper = Class.forName("com.amplitude.api.AmplitudeClient").getDeclaredField("dbHelper");
        // These are private field names inside the Amplitude SDK; if a library build renames them,
        // getDeclaredField throws NoSuchFieldException and the test errors out.
        helper.setAccessible(true);
        Field file = Class.forName("com.amplitude.api.DatabaseHelper").getDeclaredField("file");
        file.setAccessible(true);
        File db = (File) file.get(helper.get(Amplitude.getInstance()));
        // It polls at most 100 times with 50 ms pauses, about five seconds, before failing.
        for (int i = 0; i < 100; i++) {
            if (db.exists()) {
                // The file can exist before its events table does; opening or querying then
                // throws, and the catch lets the loop try again. The LIKE pattern needs Litany
                // inside double quotes, as a JSON string value.
                try (SQLiteDatabase events = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                     Cursor c = events.rawQuery("SELECT event FROM events WHERE event LIKE ?", new String[] { "%\"Litany\"%" })) {
                    if (c.getCount() > 0) return;
                } catch (RuntimeException tableNotYetMade) {
                    // retried below
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("event Litany not stored in " + db);
    }
}

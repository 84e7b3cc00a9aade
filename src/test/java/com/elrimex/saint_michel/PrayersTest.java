/*
 * Tests the content screens behind the home buttons, each opened from a fresh home screen. The
 * tests compare shown text with string resources, check that the ad views are visible, check that
 * ticking a chaplet bead vibrates for 100 ms, and follow the quote button through its busy state
 * to a quote from quotes_text_array. The quote test steps the main looper by hand because the
 * screen posts its updates from a worker thread.
 */
package com.elrimex.saint_michel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** The prayers list, the litany, the protection prayer, the chaplet's beads and the quotes. */
@RunWith(RobolectricTestRunner.class)
public class PrayersTest {

    private final MainActivity home = Screens.home();

    private static String text(Neuvaine screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void eachPrayerOpensWithItsTitleAndText() {
        Prayers prayers = Screens.tap(home, R.id.btn_prayers);
        Resources res = prayers.getResources();
        for (int n = 1; n <= 13; n++) {
            // Ids are resolved by name at run time: prayer n uses btn_n, prayer n title and prayer
            // n text. getIdentifier returns 0 for a missing name, and then the tap or the string
            // lookup fails.
            Prayer prayer = Screens.tap(prayers, res.getIdentifier("btn_" + n, "id", prayers.getPackageName()));
            assertEquals(res.getString(res.getIdentifier("prayer" + n + "title", "string", prayers.getPackageName())),
                    text(prayer, R.id.title));
            assertEquals(res.getString(res.getIdentifier("prayer" + n + "text", "string", prayers.getPackageName())),
                    text(prayer, R.id.text));
        }
    }

    @Test
    public void litanyAndProtectionShowTheirTextWithBanner() {
        Neuvaine litany = Screens.tap(home, R.id.btn_litany);
        assertEquals(litany.getString(R.string.litany_text), text(litany, R.id.tv_text));
        assertEquals(View.VISIBLE, litany.findViewById(R.id.adView).getVisibility());
        Neuvaine protection = Screens.tap(home, R.id.btn_protection);
        assertEquals(protection.getString(R.string.protection_text), text(protection, R.id.tv_text));
        assertEquals(View.VISIBLE, protection.findViewById(R.id.ads_frame).getVisibility());
    }

    @Test
    public void beadClickVibrates100ms() {
        Rosary rosary = Screens.tap(home, R.id.btn_rosary);
        CheckBox bead = rosary.findViewById(R.id.checked42);
        bead.performClick();
        assertTrue(bead.isChecked());
        // Robolectric's shadow vibrator records the duration of the last vibrate call.
        assertEquals(100, shadowOf((Vibrator) rosary.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    /** Runs the main looper until the condition holds, for up to five seconds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of a 20 ms sleep followed by a looper drain.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void quoteButtonWorksThenShowsAQuote() throws InterruptedException {
        Quotes quotes = Screens.tap(home, R.id.btn_quotes);
        TextView quote = quotes.findViewById(R.id.textview);
        View button = quotes.findViewById(R.id.button);
        // The progress bar is checked right after the click with no looper step, so the click
        // handler shows it directly.
        button.performClick();
        assertEquals(View.VISIBLE, quotes.findViewById(R.id.progressBar).getVisibility());
        // Main-thread tasks one at a time, until the worker thread's first post has run; Robolectric's
        // SystemClock.sleep does not wait, so its second post may already be queued behind it.
        for (int i = 0; i < 500 && !"Working...".equals(quote.getText().toString()); i++) {
            // It sleeps only while no task is queued, giving the worker thread time to post;
            // otherwise it runs one task, so the loop can see Working... before a later post
            // replaces it.
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(10);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        assertEquals("Working...", quote.getText().toString());
        assertFalse(button.isEnabled());
        // The button is enabled again after the worker's last post has run, and only then are the
        // quote and the hidden progress bar checked.
        waitFor(button::isEnabled);
        assertTrue(Arrays.asList(quotes.getResources().getStringArray(R.array.quotes_text_array))
                .contains(quote.getText().toString()));
        assertEquals(View.GONE, quotes.findViewById(R.id.progressBar).getVisibility());
    }
}

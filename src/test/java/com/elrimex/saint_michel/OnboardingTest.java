/*
 * Tests the onboarding pager that a fresh install reaches from the starting screen. Each test gets
 * its OnboardingActivity by following the intent the starting screen started. The page helper
 * jumps the ViewPager2 without animation and drains the looper so the page's EditText is in the
 * view tree. The tests cover when typed answers are saved to preferences, that tapping the step
 * strip turns pages, that swiping left on the last page sets ONBOARDING_DONE, opens home and
 * finishes onboarding, and that typed text survives recreation.
 */
package com.elrimex.saint_michel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    private final OnboardingActivity onboarding = Screens.next(Screens.launch());
    private final ViewPager2 pager = onboarding.findViewById(R.id.viewPager);

    private EditText page(int index) {
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        return onboarding.findViewById(R.id.edtxt1);
    }

    private String stored(String key) {
        // This reads preferences directly, so the tests check what was saved, not what the field
        // shows.
        return Constants.getPrefsByKey(onboarding, key);
    }

    @Test
    public void typedTextIsKeptOnDoneAndOnFocusLoss() {
        EditText intention = page(1);
        intention.setText("Peace in my family");
        intention.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Peace in my family", stored("intention1"));
        // An empty field keeps what was stored.
        intention.setText("");
        intention.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Peace in my family", stored("intention1"));

        EditText gratitude = page(2);
        assertTrue(gratitude.requestFocus());
        gratitude.setText("My friends");
        gratitude.clearFocus();
        assertEquals("My friends", stored("gratitude1"));
        assertEquals("Peace in my family", stored("intention1"));
    }

    @Test
    public void stripTapTurnsPageAndSwipePastLastOpensHome() {
        StepPagerStrip strip = onboarding.findViewById(R.id.strip);
        // x is the centre of the third of four marks: the strip computes 2.5 quarters of its width
        // times 4 divided by the width, which is 2.5 and truncates to page index 2.
        float thirdMark = strip.getWidth() * 2.5f / 4;
        long now = SystemClock.uptimeMillis();
        // Down and up land at the same point; the strip reports a page only on ACTION_UP.
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, thirdMark, 5, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, thirdMark, 5, 0));
        assertEquals(2, pager.getCurrentItem());

        page(3);
        assertFalse(Constants.getBoolPrefsByKey(onboarding, Constants.ONBOARDING_DONE));
        // A finger dragging leftwards over the last page.
        View pages = pager.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, 100, 0));
        // Five moves of 40 px, 20 ms apart, take the finger from x 250 to 50 within 120 ms, a fast
        // leftward drag past the last page.
        for (int i = 1; i <= 5; i++) {
            pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 250 - 40 * i, 100, 0));
        }
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.next(onboarding) instanceof MainActivity);
        assertTrue(Constants.getBoolPrefsByKey(onboarding, Constants.ONBOARDING_DONE));
        // Back on the home screen does not lead to onboarding again.
        assertTrue(onboarding.isFinishing());
    }

    @Test
    public void typedTextOutlivesTurningTheScreen() {
        // The activity is built directly with the same intent so that this controller can recreate
        // it.
        ActivityController<OnboardingActivity> turned =
                Robolectric.buildActivity(OnboardingActivity.class, onboarding.getIntent()).setup();
        ViewPager2 turnedPager = turned.get().findViewById(R.id.viewPager);
        turnedPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) turned.get().findViewById(R.id.edtxt1)).setText("Peace in my family");

        // recreate runs the full destroy and create cycle with saved instance state, as a screen
        // rotation does.
        turned.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        EditText intention = turned.get().findViewById(R.id.edtxt1);
        assertEquals("Peace in my family", intention.getText().toString());
    }
}

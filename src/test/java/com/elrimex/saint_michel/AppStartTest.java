package com.elrimex.saint_michel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does: the launch intent of the package, from the package manager.
 * Also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.elrimex.saint_michel");
        assertNotNull(intent);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void firstRunOpensOnboardingThenHome() throws Exception {
        Activity first = launch();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());

        Constants.saveBoolPrefsByKey(first, Constants.ONBOARDING_DONE, true);
        Activity home = launch();
        assertNotNull(home.findViewById(R.id.btn_novena));
        System.out.println("Home screen is up: " + home.getClass().getName() + ", title " + home.getTitle());
    }
}

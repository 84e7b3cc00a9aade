package com.elrimex.saint_michel;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Moves through the app as a user does: from the launcher, then by taps and menu items. */
final class Screens {

    /** Starts the activity that the package manager names as the launcher. */
    static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.elrimex.saint_michel");
        assertNotNull(intent);
        return start(intent);
    }

    /** The launcher on a later run, once onboarding is done. */
    static MainActivity home() {
        Constants.saveBoolPrefsByKey(RuntimeEnvironment.getApplication(), Constants.ONBOARDING_DONE, true);
        return (MainActivity) launch();
    }

    /** Starts the activity that from asked for last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return (T) start(intent);
    }

    static <T extends Activity> T tap(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        return next(from);
    }

    static <T extends Activity> T menu(Activity from, int itemId) {
        shadowOf(from).clickMenuItem(itemId);
        return next(from);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}

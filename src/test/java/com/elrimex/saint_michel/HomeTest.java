/*
 * Drives the home screen and the shared menu through Robolectric. The tests check that each home
 * button opens its screen, that options menu items open screens or start the expected intents,
 * that the account fragment shows a stored onboarding answer, and that the text size dialog sets
 * 28 sp.
 */
package com.elrimex.saint_michel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Home screen, the options menu, the profile screen and the text size. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets its own home screen.
     */
    private final MainActivity home = Screens.home();

    @Test
    public void homeButtonsOpenTheirScreens() {
        assertTrue(Screens.tap(home, R.id.btn_novena) instanceof Novena);
        assertTrue(Screens.tap(home, R.id.btn_prayers) instanceof Prayers);
        assertTrue(Screens.tap(home, R.id.btn_litany) instanceof Litany);
        assertTrue(Screens.tap(home, R.id.btn_protection) instanceof Protection);
        assertTrue(Screens.tap(home, R.id.btn_rosary) instanceof Rosary);
        assertTrue(Screens.tap(home, R.id.btn_quotes) instanceof Quotes);
    }

    @Test
    public void menuItemsDoTheirWork() {
        Litany litany = Screens.tap(home, R.id.btn_litany);
        assertTrue(Screens.menu(litany, R.id.home) instanceof MainActivity);
        assertTrue(Screens.menu(litany, R.id.block_ads) instanceof Paywall);
        assertTrue(Screens.menu(litany, R.id.apps) instanceof Apps);

        // Share, rate and privacy policy hand off to other apps, so they are checked through the
        // recorded intent and not through a returned screen.
        shadowOf(litany).clickMenuItem(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(litany).getNextStartedActivity().getAction());
        shadowOf(litany).clickMenuItem(R.id.rate);
        assertEquals("https://play.google.com/store/apps/details?id=com.elrimex.saint_michel",
                shadowOf(litany).getNextStartedActivity().getDataString());
        shadowOf(litany).clickMenuItem(R.id.privacy_policy);
        assertEquals("https://policy.example/", shadowOf(litany).getNextStartedActivity().getDataString());
    }

    @Test
    public void accountShowsTheStoredProfile() {
        // This stores the onboarding page-2 answer before the menu is opened; the account fragment
        // shows it as the summary of intention1.
        Constants.savePrefsByKey(home, Constants.ONBOARDING_SCREEN_2_PREF_KEY, "Peace in my family");
        shadowOf(home).clickMenuItem(R.id.account);
        // Fragment transactions are committed through the main looper, so it is drained before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Account account = (Account) home.getSupportFragmentManager().findFragmentById(R.id.account_frame);
        assertEquals("Peace in my family", account.findPreference("intention1").getSummary().toString());
    }

    @Test
    public void longPressOnTextOffersSizesAndLargeIs28sp() {
        Rosary rosary = Screens.tap(home, R.id.btn_rosary);
        TextView text = rosary.findViewById(R.id.tv_text);
        assertTrue(text.performLongClick());
        AlertDialog sizes = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, sizes.getListView().getCount());
        // Index 2 is the last of the three entries; the expected size is 28 sp converted to pixels
        // with the test display's metrics, and the match allows 0.01 px.
        shadowOf(sizes).clickOnItem(2);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28,
                rosary.getResources().getDisplayMetrics()), text.getTextSize(), 0.01);
    }
}

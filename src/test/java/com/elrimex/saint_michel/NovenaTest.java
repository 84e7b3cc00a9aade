/*
 * Tests the novena screen. Picking a start date in the DatePickerDialog writes nine consecutive
 * dates to the SQLite helper Novena.db, and picking again overwrites the same nine rows. Other
 * tests check the day button labels after reopening; day 5's date, title, text, banner and
 * interstitial ad unit; and that tapping the info text removes its fragment.
 */
package com.elrimex.saint_michel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** The novena's dates in SQLite, the day buttons, the info panel and a day's screen. */
@RunWith(RobolectricTestRunner.class)
public class NovenaTest {

    private final MainActivity home = Screens.home();

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * month is zero-based as in DatePicker, so 1 means February; the positive button applies the
     * date, and draining the looper lets the work it posts finish.
     */
    private static void pick(Novena novena, int year, int month, int day) {
        novena.findViewById(R.id.tvDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startDateStoresNineDatesAndAnotherRewritesThem() {
        Novena novena = Screens.tap(home, R.id.btn_novena);
        View screen = novena.getWindow().getDecorView();
        assertEquals(novena.getString(R.string.pick_date), text(screen, R.id.tvDate));

        // 27 Feb 2023 plus 0 to 8 days: day 2 is 28/02, day 3 rolls over to 01/03 because 2023 is
        // not a leap year, and day 9 is 07/03.
        pick(novena, 2023, 1, 27);
        assertEquals("Start: 27/02/2023", text(screen, R.id.tvDate));
        assertEquals("28/02/2023", Novena.db.getDateById(2));
        assertEquals("01/03/2023", Novena.db.getDateById(3));
        assertEquals("07/03/2023", Novena.db.getDateById(9));

        // 30 Dec 2024 plus 8 days crosses the year boundary to 07/01/2025.
        pick(novena, 2024, 11, 30);
        assertEquals("Start: 30/12/2024", text(screen, R.id.tvDate));
        assertEquals("07/01/2025", Novena.db.getDateById(9));
        // No row 10 means the second pick updated rows 1 to 9 and did not add new ones.
        assertNull(Novena.db.getDateById(10));

        // A newly opened screen takes its button labels from the stored dates.
        Novena reopened = Screens.tap(home, R.id.btn_novena);
        assertEquals("day 1 30/12/2024", text(reopened.getWindow().getDecorView(), R.id.button1));
        assertEquals("day 9 07/01/2025", text(reopened.getWindow().getDecorView(), R.id.button9));
    }

    @Test
    public void dayButtonOpensThatDay() throws ReflectiveOperationException {
        Novena novena = Screens.tap(home, R.id.btn_novena);
        // Month 0 is January, so day 5 is 05/01/2025 and its text is index 4 of day_text.
        pick(novena, 2025, 0, 1);
        Day day = Screens.tap(novena, R.id.button5);
        View screen = day.getWindow().getDecorView();
        assertEquals("05/01/2025", text(screen, R.id.text));
        assertEquals("Day 5", text(screen, R.id.nday));
        assertEquals(day.getResources().getStringArray(R.array.day_text)[4], text(screen, R.id.tv_text));
        assertEquals(View.VISIBLE, day.findViewById(R.id.adView).getVisibility());
        // Days 5 and 9 request an interstitial.
        Field interstitial = Day.class.getDeclaredField("interstitial");
        // setAccessible lets the test read the field whatever its access level.
        interstitial.setAccessible(true);
        assertEquals(day.getString(R.string.admob_interstitial_id),
                ((InterstitialAd) interstitial.get(day)).getAdUnitId());
    }

    @Test
    public void tapOnInfoTextRemovesIt() {
        Novena novena = Screens.tap(home, R.id.btn_novena);
        novena.findViewById(R.id.text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(novena.getSupportFragmentManager().findFragmentById(R.id.frame_info));
    }
}

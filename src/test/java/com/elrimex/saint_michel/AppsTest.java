/*
 * Checks the app list screen reached from the home screen's options menu. The adapter holds 29
 * rows. The last row binds the name Charbel, the shared label and an image, and tapping it starts
 * an ACTION_VIEW intent for a Play Store search URL.
 */
package com.elrimex.saint_michel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppsTest {

    @Test
    public void listShows29AppsAndATapOpensItsStorePage() {
        Apps apps = Screens.menu(Screens.home(), R.id.apps);
        RecyclerView list = apps.findViewById(R.id.recyclerView);
        assertEquals(29, list.getAdapter().getItemCount());
        // Only laid-out rows have a view holder, so the list is scrolled to row 28 and the main
        // looper drained before findViewHolderForAdapterPosition can return it.
        list.scrollToPosition(28);
        shadowOf(Looper.getMainLooper()).idle();
        View last = list.findViewHolderForAdapterPosition(28).itemView;
        assertEquals("Charbel", ((TextView) last.findViewById(R.id.name)).getText().toString());
        assertEquals(apps.getString(R.string.name_sole), ((TextView) last.findViewById(R.id.sole)).getText().toString());
        assertNotNull(((ImageView) last.findViewById(R.id.image)).getDrawable());

        last.performClick();
        // Robolectric records started activities instead of running them, so the intent built by
        // the row's click listener can be read back here.
        Intent store = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/search?q=Charbel&c=apps", store.getDataString());
    }
}

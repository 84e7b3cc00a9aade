/*
 * Shows a rosary screen of 42 checkboxes, and every tap on one of them gives a short 100 ms
 * vibration as feedback. onCreate runs the parent setup, swaps in the rosary layout, and passes a
 * label to Utils.amplitudeEvent. It then prepares the vibrator, binds each checkbox field to its
 * view, attaches this activity as their shared click handler, and finally calls the inherited
 * adsAdmob. The vibrator and the checkbox fields must be set before any click can arrive. The
 * checked state of the boxes is never read or saved here.
 */
package com.elrimex.saint_michel;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.CheckBox;

import com.elrimex.saint_michel.tools.Utils;

/**
 * Extends Neuvaine, so it reuses the inherited tv_text field and adsAdmob method. It implements
 * View.OnClickListener so that one onClick method serves all 42 checkboxes.
 */
public class Rosary extends Neuvaine implements View.OnClickListener {
    /**
     * Stays null until initVibe runs, and onClick calls it with no null check, so it must be set
     * before any listener is attached.
     */
    Vibrator vibe;
    /**
     * checked1 to checked42 are each bound in initElements to the view with the matching
     * R.id.checkedN. If the layout has no such id, the field stays null and initListeners throws a
     * NullPointerException on it.
     */
    CheckBox checked1;
    CheckBox checked2;
    CheckBox checked3;
    CheckBox checked4;
    CheckBox checked5;
    CheckBox checked6;
    CheckBox checked7;
    CheckBox checked8;
    CheckBox checked9;
    CheckBox checked10;
    CheckBox checked11;
    CheckBox checked12;
    CheckBox checked13;
    CheckBox checked14;
    CheckBox checked15;
    CheckBox checked16;
    CheckBox checked17;
    CheckBox checked18;
    CheckBox checked19;
    CheckBox checked20;
    CheckBox checked21;
    CheckBox checked22;
    CheckBox checked23;
    CheckBox checked24;
    CheckBox checked25;
    CheckBox checked26;
    CheckBox checked27;
    CheckBox checked28;
    CheckBox checked29;
    CheckBox checked30;
    CheckBox checked31;
    CheckBox checked32;
    CheckBox checked33;
    CheckBox checked34;
    CheckBox checked35;
    CheckBox checked36;
    CheckBox checked37;
    CheckBox checked38;
    CheckBox checked39;
    CheckBox checked40;
    CheckBox checked41;
    CheckBox checked42;

    /**
     * The order of the steps below matters: content view first, then the view lookups, then the
     * listeners, which depend on both the vibrator and the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById call below, because those lookups search this layout
        // and not any view the parent may have set up.
        setContentView(R.layout.activity_rosary);
        Utils.amplitudeEvent("Chapelet");
        // tv_text is looked up again in the rosary layout, so later use of this inherited field
        // points at this screen's text view.
        tv_text= findViewById(R.id.tv_text);
        // A long press on tv_text now opens the activity's context menu through the usual
        // context-menu callbacks.
        registerForContextMenu(tv_text);

        // Called before initListeners so that vibe is ready before any click can reach onClick.
        initVibe();

        // Fills the checkbox fields; initListeners dereferences every one of them, so this call
        // must come first.
        initElements();

        initListeners();

        // The ad setup comes from the parent class and runs after the screen is fully wired.
        adsAdmob();

    }

    private void initVibe()
    {
        // getSystemService returns an Object, so the cast to Vibrator is needed; the service is
        // looked up once and reused for every tap.
        vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Each lookup depends on setContentView(R.layout.activity_rosary) having already run;
     * otherwise findViewById returns null.
     */
    private void initElements()
    {
        checked1 = findViewById(R.id.checked1);
        checked2 = findViewById(R.id.checked2);
        checked3 = findViewById(R.id.checked3);
        checked4 = findViewById(R.id.checked4);
        checked5 = findViewById(R.id.checked5);
        checked6 = findViewById(R.id.checked6);
        checked7 = findViewById(R.id.checked7);
        checked8 = findViewById(R.id.checked8);
        checked9 = findViewById(R.id.checked9);
        checked10= findViewById(R.id.checked10);
        checked11= findViewById(R.id.checked11);
        checked12= findViewById(R.id.checked12);
        checked13= findViewById(R.id.checked13);
        checked14= findViewById(R.id.checked14);
        checked15= findViewById(R.id.checked15);
        checked16= findViewById(R.id.checked16);
        checked17= findViewById(R.id.checked17);
        checked18= findViewById(R.id.checked18);
        checked19= findViewById(R.id.checked19);
        checked20= findViewById(R.id.checked20);
        checked21= findViewById(R.id.checked21);
        checked22= findViewById(R.id.checked22);
        checked23= findViewById(R.id.checked23);
        checked24= findViewById(R.id.checked24);
        checked25= findViewById(R.id.checked25);
        checked26= findViewById(R.id.checked26);
        checked27= findViewById(R.id.checked27);
        checked28= findViewById(R.id.checked28);
        checked29= findViewById(R.id.checked29);
        checked30= findViewById(R.id.checked30);
        checked31= findViewById(R.id.checked31);
        checked32= findViewById(R.id.checked32);
        checked33= findViewById(R.id.checked33);
        checked34= findViewById(R.id.checked34);
        checked35= findViewById(R.id.checked35);
        checked36= findViewById(R.id.checked36);
        checked37= findViewById(R.id.checked37);
        checked38= findViewById(R.id.checked38);
        checked39= findViewById(R.id.checked39);
        checked40= findViewById(R.id.checked40);
        checked41= findViewById(R.id.checked41);
        checked42= findViewById(R.id.checked42);
    }

    /**
     * Every checkbox gets this same activity as its listener, so all clicks go to the single
     * switch in onClick.
     */
    private void initListeners() {
        checked1.setOnClickListener(this);
        checked2.setOnClickListener(this);
        checked3.setOnClickListener(this);
        checked4.setOnClickListener(this);
        checked5.setOnClickListener(this);
        checked6.setOnClickListener(this);
        checked7.setOnClickListener(this);
        checked8.setOnClickListener(this);
        checked9.setOnClickListener(this);
        checked10.setOnClickListener(this);
        checked11.setOnClickListener(this);
        checked12.setOnClickListener(this);
        checked13.setOnClickListener(this);
        checked14.setOnClickListener(this);
        checked15.setOnClickListener(this);
        checked16.setOnClickListener(this);
        checked17.setOnClickListener(this);
        checked18.setOnClickListener(this);
        checked19.setOnClickListener(this);
        checked20.setOnClickListener(this);
        checked21.setOnClickListener(this);
        checked22.setOnClickListener(this);
        checked23.setOnClickListener(this);
        checked24.setOnClickListener(this);
        checked25.setOnClickListener(this);
        checked26.setOnClickListener(this);
        checked27.setOnClickListener(this);
        checked28.setOnClickListener(this);
        checked29.setOnClickListener(this);
        checked30.setOnClickListener(this);
        checked31.setOnClickListener(this);
        checked32.setOnClickListener(this);
        checked33.setOnClickListener(this);
        checked34.setOnClickListener(this);
        checked35.setOnClickListener(this);
        checked36.setOnClickListener(this);
        checked37.setOnClickListener(this);
        checked38.setOnClickListener(this);
        checked39.setOnClickListener(this);
        checked40.setOnClickListener(this);
        checked41.setOnClickListener(this);
        checked42.setOnClickListener(this);
    }

    /**
     * CheckBox toggles its own checked state before calling this listener, and the handler ignores
     * that state, so checking and unchecking a box both vibrate. For example, a tap on checked17
     * matches case R.id.checked17 and calls vibe.vibrate(100), a 100 ms pulse.
     */
    @Override
    public void onClick(View v) {

        // Dispatches on the id of the view that was clicked; a view whose id matches none of the
        // 42 cases falls through and nothing happens.
        switch (v.getId())
        {
            // All 42 cases have the same body, so a box with a new id only vibrates if it also
            // gets its own case here, a field, a lookup and a listener.
            case R.id.checked1:
                vibe.vibrate(100);
                break;
            case R.id.checked2:
                vibe.vibrate(100);
                break;
            case R.id.checked3:
                vibe.vibrate(100);
                break;
            case R.id.checked4:
                vibe.vibrate(100);
                break;
            case R.id.checked5:
                vibe.vibrate(100);
                break;
            case R.id.checked6:
                vibe.vibrate(100);
                break;
            case R.id.checked7:
                vibe.vibrate(100);
                break;
            case R.id.checked8:
                vibe.vibrate(100);
                break;
            case R.id.checked9:
                vibe.vibrate(100);
                break;
            case R.id.checked10:
                vibe.vibrate(100);
                break;
            case R.id.checked11:
                vibe.vibrate(100);
                break;
            case R.id.checked12:
                vibe.vibrate(100);
                break;
            case R.id.checked13:
                vibe.vibrate(100);
                break;
            case R.id.checked14:
                vibe.vibrate(100);
                break;
            case R.id.checked15:
                vibe.vibrate(100);
                break;
            case R.id.checked16:
                vibe.vibrate(100);
                break;
            case R.id.checked17:
                vibe.vibrate(100);
                break;
            case R.id.checked18:
                vibe.vibrate(100);
                break;
            case R.id.checked19:
                vibe.vibrate(100);
                break;
            case R.id.checked20:
                vibe.vibrate(100);
                break;
            case R.id.checked21:
                vibe.vibrate(100);
                break;
            case R.id.checked22:
                vibe.vibrate(100);
                break;
            case R.id.checked23:
                vibe.vibrate(100);
                break;
            case R.id.checked24:
                vibe.vibrate(100);
                break;
            case R.id.checked25:
                vibe.vibrate(100);
                break;
            case R.id.checked26:
                vibe.vibrate(100);
                break;
            case R.id.checked27:
                vibe.vibrate(100);
                break;
            case R.id.checked28:
                vibe.vibrate(100);
                break;
            case R.id.checked29:
                vibe.vibrate(100);
                break;
            case R.id.checked30:
                vibe.vibrate(100);
                break;
            case R.id.checked31:
                vibe.vibrate(100);
                break;
            case R.id.checked32:
                vibe.vibrate(100);
                break;
            case R.id.checked33:
                vibe.vibrate(100);
                break;
            case R.id.checked34:
                vibe.vibrate(100);
                break;
            case R.id.checked35:
                vibe.vibrate(100);
                break;
            case R.id.checked36:
                vibe.vibrate(100);
                break;
            case R.id.checked37:
                vibe.vibrate(100);
                break;
            case R.id.checked38:
                vibe.vibrate(100);
                break;
            case R.id.checked39:
                vibe.vibrate(100);
                break;
            case R.id.checked40:
                vibe.vibrate(100);
                break;
            case R.id.checked41:
                vibe.vibrate(100);
                break;
            // This last case closes the set of ids from R.id.checked1 to R.id.checked42 that
            // initElements binds and initListeners registers.
            case R.id.checked42:
                vibe.vibrate(100);
                break;
        }

    }
}

/*
 * Lists thirteen prayers as tappable layouts, each opening Prayer with its own title and text.
 * initElements looks up the thirteen buttons and reads the matching prayerNtitle and prayerNtext
 * strings into fields. initListeners then attaches one click listener per button, which packs the
 * pair into title and text extras, starts Prayer and logs an Amplitude event named after the
 * prayer number.
 */
package com.elrimex.saint_michel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.elrimex.saint_michel.tools.Utils;

public class Prayers extends Neuvaine {

        /**
         * Button N is paired with string pair N: btn_7 launches title7 and text7.
         */
        LinearLayout btn_1,
                btn_2,
                btn_3,
                btn_4,
                btn_5,
                btn_6,
                btn_7,
                btn_8,
                btn_9,
                btn_10,
                btn_11,
                btn_12,
                btn_13;

    /**
     * Filled once in initElements and read on each click, so they are set before any listener can
     * run.
     */
    String title1, title2, title3, title4, title5, title6, title7, title8, title9, title10, title11, title12, title13;
    String text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayers);
        Utils.amplitudeEvent("Prayers");

        // initElements must run first, since initListeners calls setOnClickListener on the buttons
        // it finds; an id missing from the layout would leave a null and throw there.
        initElements();
        initListeners();
    }

    private void initElements() {

        btn_1 = findViewById(R.id.btn_1);
        btn_2 = findViewById(R.id.btn_2);
        btn_3 = findViewById(R.id.btn_3);
        btn_4 = findViewById(R.id.btn_4);
        btn_5 = findViewById(R.id.btn_5);
        btn_6 = findViewById(R.id.btn_6);
        btn_7 = findViewById(R.id.btn_7);
        btn_8 = findViewById(R.id.btn_8);
        btn_9 = findViewById(R.id.btn_9);
        btn_10 = findViewById(R.id.btn_10);
        btn_11 = findViewById(R.id.btn_11);
        btn_12 = findViewById(R.id.btn_12);
        btn_13 = findViewById(R.id.btn_13);

        title1 = getResources().getString(R.string.prayer1title);
        title2 = getResources().getString(R.string.prayer2title);
        title3 = getResources().getString(R.string.prayer3title);
        title4 = getResources().getString(R.string.prayer4title);
        title5 = getResources().getString(R.string.prayer5title);
        title6 = getResources().getString(R.string.prayer6title);
        title7 = getResources().getString(R.string.prayer7title);
        title8 = getResources().getString(R.string.prayer8title);
        title9 = getResources().getString(R.string.prayer9title);
        title10 = getResources().getString(R.string.prayer10title);
        title11 = getResources().getString(R.string.prayer11title);
        title12 = getResources().getString(R.string.prayer12title);
        title13 = getResources().getString(R.string.prayer13title);


        text1 = getResources().getString(R.string.prayer1text);
        text2 = getResources().getString(R.string.prayer2text);
        text3 = getResources().getString(R.string.prayer3text);
        text4 = getResources().getString(R.string.prayer4text);
        text5 = getResources().getString(R.string.prayer5text);
        text6 = getResources().getString(R.string.prayer6text);
        text7 = getResources().getString(R.string.prayer7text);
        text8 = getResources().getString(R.string.prayer8text);
        text9 = getResources().getString(R.string.prayer9text);
        text10 = getResources().getString(R.string.prayer10text);
        text11 = getResources().getString(R.string.prayer11text);
        text12 = getResources().getString(R.string.prayer12text);
        text13 = getResources().getString(R.string.prayer13text);

    }

    /**
     * Each listener reads its fields at click time and logs its event after startActivity has been
     * called.
     */
    private void initListeners() {
        // First entry sends prayer1title and prayer1text as the title and text extras, then logs
        // Prayer 1.
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Prayers.this, Prayer.class);
                intent.putExtra("title", title1);
                intent.putExtra("text", text1);
                startActivity(intent);
                Utils.amplitudeEvent("Prayer 1");
            }
        });
        // Second entry carries title2 and text2, which Prayer reads back with getStringExtra under
        // the same keys.
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Prayers.this, Prayer.class);
                intent.putExtra("title", title2);
                intent.putExtra("text", text2);
                startActivity(intent);
                Utils.amplitudeEvent("Prayer 2");
            }
        });
        // Third entry; the extra keys title and text must match the ones Prayer reads, or that
        // screen shows empty text.
        btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Prayers.this, Prayer.class);
                intent.putExtra("title", title3);
                intent.putExtra("text", text3);
                startActivity(intent);
                Utils.amplitudeEvent("Prayer 3");
            }
        });
        // Fourth entry opens a new Prayer activity on top of this list with title4 and text4.
        btn_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Prayers.this, Prayer.class);
                intent.putExtra("title", title4);
                intent.putExtra("text", text4);
                startActivity(intent);
                Utils.amplitudeEvent("Prayer 4");
            }
        });
        // Fifth entry; each tap starts another Prayer instance, because the intent carries no
        // flags.
        btn_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Prayers.this, Prayer.class);
                intent.putExtra("title", title5);
                intent.putExtra("text", text5);
                startActivity(intent);
                Utils.amplitudeEvent("Prayer 5");
            }
        });
        // Sixth entry pairs title6 with text6 and logs Prayer 6.
        btn_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Prayers.this, Prayer.class);
                intent.putExtra("title", title6);
                intent.putExtra("text", text6);
                startActivity(intent);
                Utils.amplitudeEvent("Prayer 6");
            }
        });
        // Seventh entry sends title7 and text7 and logs Prayer 7.
        btn_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Prayers.this, Prayer.class);
                intent.putExtra("title", title7);
                intent.putExtra("text", text7);
                startActivity(intent);
                Utils.amplitudeEvent("Prayer 7");
            }
        });
        // Eighth entry sends title8 and text8; the event is logged after the start request.
        btn_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Prayers.this, Prayer.class);
                intent.putExtra("title", title8);
                intent.putExtra("text", text8);
                startActivity(intent);
                Utils.amplitudeEvent("Prayer 8");
            }
        });
        // Ninth entry pairs title9 with text9 and logs Prayer 9.
        btn_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Prayers.this, Prayer.class);
                intent.putExtra("title", title9);
                intent.putExtra("text", text9);
                startActivity(intent);
                Utils.amplitudeEvent("Prayer 9");
            }
        });
        // Tenth entry sends title10 and text10 and logs Prayer 10.
        btn_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Prayers.this, Prayer.class);
                intent.putExtra("title", title10);
                intent.putExtra("text", text10);
                startActivity(intent);
                Utils.amplitudeEvent("Prayer 10");
            }
        });
        // Eleventh entry pairs title11 with text11 and logs Prayer 11.
        btn_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Prayers.this, Prayer.class);
                intent.putExtra("title", title11);
                intent.putExtra("text", text11);
                startActivity(intent);
                Utils.amplitudeEvent("Prayer 11");
            }
        });
        // Twelfth entry sends title12 and text12 and logs Prayer 12.
        btn_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Prayers.this, Prayer.class);
                intent.putExtra("title", title12);
                intent.putExtra("text", text12);
                startActivity(intent);
                Utils.amplitudeEvent("Prayer 12");
            }
        });
        // Thirteenth and last entry pairs title13 with text13 and logs Prayer 13.
        btn_13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Prayers.this, Prayer.class);
                intent.putExtra("title", title13);
                intent.putExtra("text", text13);
                startActivity(intent);
                Utils.amplitudeEvent("Prayer 13");
            }
        });
    }


}

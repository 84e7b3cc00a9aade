/*
 * Shows one prayer whose title and text arrive as the title and text intent extras, then loads ads
 * through adsAdmob inherited from Neuvaine.
 */
package com.elrimex.saint_michel;

import android.os.Bundle;
import android.widget.TextView;

public class Prayer extends Neuvaine {

    TextView title, text;
    String datatitle, datatext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer);

        // Views are looked up before the data is set; a missing extra is null and leaves that
        // TextView empty.
        initElements();
        getData();
        setData();
        adsAdmob();
    }

    private void initElements() {
        title = findViewById(R.id.title);
        text = findViewById(R.id.text);
    }

    private void getData() {
        datatitle = getIntent().getStringExtra("title");
        datatext = getIntent().getStringExtra("text");
    }

    private void setData() {
        title.setText(datatitle);
        text.setText(datatext);
    }
}

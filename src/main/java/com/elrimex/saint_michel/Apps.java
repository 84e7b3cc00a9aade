/*
 * Lists entries from the name_app and url string arrays, together with a fixed icon list, in a
 * vertical RecyclerView, and also passes name_sole to the adapter. onCreate sets the layout first,
 * then initRv reads the resources and finds the list, then setAdapter builds AdapterApps from
 * those fields. setAdapter depends on initRv having run first.
 */
package com.elrimex.saint_michel;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.saint_michel.tools.Utils;

public class Apps extends Neuvaine {
    private String[] name;
    private String sole;
    private String[] url;
    private RecyclerView recyclerView;
    /**
     * Twenty-nine drawable ids in a fixed order, handed to AdapterApps next to the name and url
     * arrays read in initRv.
     */
    private int[] image = {R.drawable.icon_psalms, R.drawable.icon_nodi, R.drawable.icon_ames, R.drawable.icon_carmel,
        R.drawable.icon_pompei, R.drawable.icon_michel, R.drawable.icon_lourdes, R.drawable.icon_noedus,
        R.drawable.icon_mercy, R.drawable.icon_sang, R.drawable.icon_jorge, R.drawable.icon_pio,
        R.drawable.icon_joseph, R.drawable.icon_jude, R.drawable.icon_antony, R.drawable.icon_rita,
        R.drawable.icon_prayer_book, R.drawable.icon_guadelupa, R.drawable.icon_sacred, R.drawable.icon_borgitta,
        R.drawable.icon_aparecida, R.drawable.icon_carols, R.drawable.icon_chapelets_catholique, R.drawable.icon_rosary_classic,
        R.drawable.icon_rosarie_classique, R.drawable.icon_terco, R.drawable.icon_holy_spirit, R.drawable.icon_perpetual,
        R.drawable.icon_charbel};
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps);
        Utils.amplitudeEvent("Act_Apps");
        // Must follow setContentView, because findViewById for the list returns null before the
        // layout is set.
        initRv();
        setAdapter();
    }
    
    private void initRv(){
        name = getResources().getStringArray(R.array.name_app);
        sole = getResources().getString(R.string.name_sole);
        url  = getResources().getStringArray(R.array.url);
        recyclerView = findViewById(R.id.recyclerView);
    }
    
    private void setAdapter(){
        AdapterApps adapter = new AdapterApps(this, name, sole, url, image);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}

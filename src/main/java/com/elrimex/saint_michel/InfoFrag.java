/*
 * Shows the novena info layout as a fragment. Tapping its text view removes whatever fragment
 * currently sits in R.id.frame_info of the host activity, which closes this one when it was added
 * there.
 */
package com.elrimex.saint_michel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class InfoFrag extends Fragment {
    TextView text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View vi = inflater.inflate(R.layout.fragment_info_novena, container, false);

        text = vi.findViewById(R.id.text);

        text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The remove is committed at once with no back stack entry, so Back does not bring
                // the panel back.
                getActivity().getSupportFragmentManager().beginTransaction()
                .remove(getActivity()
                        .getSupportFragmentManager()
                        .findFragmentById(R.id.frame_info)
                ).commit();
            }
        });
        return vi;
    }
}

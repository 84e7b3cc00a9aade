/*
 * Inflates one onboarding screen chosen by the type argument and, on screens 2 and 3, lets the
 * user edit a text field that is prefilled from preferences and saved back to them. The preference
 * key comes from Constants.getKeyByTag with the field and the type. Text is saved by saveText when
 * the field loses focus, and by editorListener when the IME Done action fires, which then asks the
 * host OnboardingActivity to hide the keyboard.
 */
package com.elrimex.saint_michel;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class OnboardingFragment extends Fragment {

    View view;
    /**
     * Defaults to screen_1 and is set again in onCreateView; both listeners read it to decide
     * whether to save.
     */
    String type = "screen_1";
    /**
     * Set only for screen_2 and screen_3, the only types for which saveText reads it.
     */
    EditText editText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        type = "screen_1";
        if (bundle != null) {
            // The type key must be present: a missing key gives null, and switching on a null
            // string throws NullPointerException.
            type = bundle.getString("type");
        }
        switch (type) {
            case "screen_1":
                view = inflater.inflate(R.layout.onbording_screen1, container, false);
                break;
            case "screen_2":
                view = inflater.inflate(R.layout.onbording_screen2, container, false);
                editText = view.findViewById(R.id.edtxt1);
                editText.setOnFocusChangeListener(textFocus);
                editText.setText(Constants.getPrefsByKey(getActivity(), Constants.getKeyByTag(editText, "screen_2")));
                editText.setOnEditorActionListener(editorListener);
                break;
            case "screen_3":
                view = inflater.inflate(R.layout.onbording_screen3, container, false);
                editText = view.findViewById(R.id.edtxt1);
                editText.setOnFocusChangeListener(textFocus);
                editText.setText(Constants.getPrefsByKey(getActivity(), Constants.getKeyByTag(editText, "screen_3")));
                editText.setOnEditorActionListener(editorListener);
                break;
            case "screen_4":
                view = inflater.inflate(R.layout.onbording_screen4, container, false);
                break;
            // An unknown type inflates nothing, so view stays as it was, which is null on a fresh
            // fragment.
            default:
                break;
        }

        return view;
    }

    View.OnFocusChangeListener textFocus = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Saving on focus loss keeps text that was typed without pressing Done.
            if (!hasFocus) {
                saveText();
            }
        }
    };


    TextView.OnEditorActionListener editorListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            switch (actionId) {
                // Done is consumed on every screen, but only screens 2 and 3 save text; any other
                // action returns false and gets default handling.
                case EditorInfo.IME_ACTION_DONE:
                    switch (type) {
                        case "screen_2":
                        case "screen_3":
                            // The host must be OnboardingActivity, since the keyboard is hidden
                            // through a cast to it.
                            String textSaved = v.getText().toString();
                            Log.d("onEditorAction", "TEXT ======== onEditorAction() " + type + " = " + textSaved);
                            // Empty text is skipped, so clearing the field keeps the value stored
                            // before.
                            if (!TextUtils.isEmpty(textSaved))
                                Constants.savePrefsByKey(getActivity(), Constants.getKeyByTag(v, type), textSaved);
                            ((OnboardingActivity)getActivity()).hideKeyboard();
                            return true;
                        default:
                            return true;
                    }
                default:
                    return false;
            }
        }
    };

    /**
     * Returns true when the type has a text field to save and false otherwise; it applies the same
     * empty-text rule as the Done path.
     */
    boolean saveText() {
        switch (type) {
            case "screen_2":
            case "screen_3":
                String textSaved = editText.getText().toString();
                Log.d("saveText", "TEXT ======== Focus " + textSaved + " tag " + type);
                if (!TextUtils.isEmpty(textSaved))
                    Constants.savePrefsByKey(getActivity(), Constants.getKeyByTag(editText, type), textSaved);
                return true;
            default:
                return false;
        }
    }
}

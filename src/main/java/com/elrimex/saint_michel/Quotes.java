/*
 * Shows a random quote after a two-second busy phase whenever the button is tapped. The tap shows
 * an indeterminate progress bar and disables the button. A background thread posts a Working...
 * label, sleeps, then posts the result step, which picks a quote from quotes_text_array, hides the
 * bar and enables the button again. Every view change goes through handler, so it runs on the
 * thread that created it.
 */
package com.elrimex.saint_michel;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrimex.saint_michel.tools.Utils;

import java.util.Random;

public class Quotes extends Neuvaine {

    TextView tv1;
    Button b1;
    ImageView frame_white;
    ProgressBar progressBar;
    private String[] quote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        Utils.amplitudeEvent("Act_Quotes");

        // Loaded once; an empty array would make nextInt(0) throw IllegalArgumentException when a
        // quote is picked.
        quote = getResources().getStringArray(R.array.quotes_text_array);

        tv1 = findViewById(R.id.textview);
        b1 = findViewById(R.id.button);
        progressBar = findViewById(R.id.progressBar);

        getResources().getString(R.string.quote_text);


        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBar.setVisibility(View.VISIBLE);
                doStartProgressBar();
                Utils.amplitudeEvent("Act_Quotes_btn_start");
            }
        });


    }

    private void doStartProgressBar() {


        progressBar.setIndeterminate(true);
        // Disabled here on the UI thread, before the thread starts, so a second tap cannot start
        // another thread.
        b1.setEnabled(false);
        Thread progBarThread = new Thread(new Runnable() {

            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        tv1.setText("Working...");
                        b1.setBackground(getResources().getDrawable(R.drawable.quote_button_working));
                    }
                });
                // Sleeps on the worker thread, so the UI thread stays free to animate the progress
                // bar.
                SystemClock.sleep(2000);


                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setIndeterminate(false);
                        // A max and progress of 1 draw the bar full just before it is hidden.
                        progressBar.setMax(1);
                        progressBar.setProgress(1);
                        Random ri = new Random();
                        // nextInt returns 0 to length minus 1: with 10 quotes, an index from 0 to
                        // 9.
                        int i = ri.nextInt(quote.length);
                        tv1.setText(quote[i]);
                        progressBar.setVisibility(View.GONE);
                        b1.setEnabled(true);
                        b1.setBackground(getResources().getDrawable(R.drawable.quote_button));
                    }
                });
            }
        });
        progBarThread.start();
    }

    /**
     * Created during construction on the main thread, before onCreate runs, so it exists when the
     * worker posts and its runnables touch views on that thread.
     */
    private Handler handler = new Handler();
}

/*
 * Shows the activity_opt_in layout with a close button; tapping it finishes the activity, which
 * uncovers the screen beneath, and nothing else happens.
 */
package com.dortara.listener.ui.event;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dortara.R;

/**
 * Shown over home when the event the listener was in has ended.
 */
public class OptInActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opt_in);
        findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

/*
 * Builds the launcher activity through its whole start-up lifecycle under Robolectric, then walks
 * its window's view tree depth-first and prints every visible, non-empty text. The run asserts
 * nothing and only reports what the first screen shows.
 */
package com.dortara;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortara.common.ui.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from its launcher activity, with the real manifest and application, and prints
 * the texts the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity launcher = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        System.out.println("Screen: " + launcher.getClass().getSimpleName());
        print(launcher.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not visible ends the walk for its whole subtree, so texts inside a hidden
        // container are never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Subclasses must call setContentViewFromLayout themselves; the menu is inflated through the
 * options menu callback.
 */
package com.lorbeza.spares.ui.activity;

import android.support.v7.app.AppCompatActivity;
import android.view.Menu;

import com.lorbeza.spares.annotations.Layout;
import com.lorbeza.spares.annotations.MenuResource;

/**
 * Reads the @Layout and @MenuResource of the activity class or its nearest annotated superclass.
 */
public class BaseActivity extends AppCompatActivity {

    protected void setContentViewFromLayout() {
        // Walks from the runtime class up to Object, so the closest annotated class wins; if no
        // class carries @Layout, no content view is set.
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Layout layout = c.getAnnotation(Layout.class);
            if (layout != null) {
                setContentView(layout.value());
                return;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            MenuResource menuResource = c.getAnnotation(MenuResource.class);
            if (menuResource != null) {
                getMenuInflater().inflate(menuResource.value(), menu);
                return true;
            }
        }
        // When no @MenuResource is found, the platform default decides whether a menu is shown.
        return super.onCreateOptionsMenu(menu);
    }
}

/*
 * Base for the app's screens. onCreate builds a per-screen object graph by adding getModules() to
 * the application's graph and injects the screen. It then lays out the screen, binds the views and
 * calls afterCreateView, so subclasses can rely on injected fields and bound views only from
 * afterCreateView on. The graph is kept in objectGraph for the activity's life and also serves
 * fragments and other objects through inject.
 */
package com.dortara.shared.base;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ScrollView;

import com.dortara.shared.modules.ActivityModule;
import com.lorbeza.spares.module.Annotations.Global;
import com.lorbeza.spares.module.Injector;
import com.lorbeza.spares.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;
import dagger.ObjectGraph;
import de.greenrobot.event.EventBus;

/**
 * Base screen: injected from the application graph plus getModules(), then shown from its @Layout,
 * bound, and handed to afterCreateView, all within onCreate. It receives bus events, sticky ones
 * included, while resumed.
 */
public abstract class CMActivity extends BaseActivity implements Injector {
    /**
     * Null until onCreate runs; inject and getObjectGraph throw NullPointerException if called
     * before then.
     */
    private ObjectGraph objectGraph;

    @Inject
    @Global
    protected EventBus eventBus;

    /**
     * Package-visible so field injection can set it; only ActivityModule binds AppRouter, so the
     * graph cannot satisfy this field if getModules drops that module.
     */
    @Inject
    AppRouter router;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected first, so fragments restored by super.onCreate find the graph.
        objectGraph = ((Injector) getApplication()).getObjectGraph().plus(getModules().toArray());
        objectGraph.inject(this);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the window exists; ButterKnife.bind must come after it
        // because it looks the views up in the content just set.
        setContentViewFromLayout();
        ButterKnife.bind(this);
        afterCreateView(savedInstanceState);
    }

    protected void afterCreateView(Bundle savedInstanceState) {
    }

    /**
     * Subclasses that need more bindings add to the list from super.getModules(); a list without
     * ActivityModule leaves router with no binding.
     */
    protected List<Object> getModules() {
        List<Object> modules = new ArrayList<>();
        modules.add(new ActivityModule(this));
        return modules;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause: EventBus 2 throws when one object registers
        // twice, so moving either call unbalances the pair. On every resume the latest sticky
        // event of each handled type is delivered again.
        eventBus.registerSticky(this);
    }

    @Override
    protected void onPause() {
        eventBus.unregister(this);
        super.onPause();
    }

    public AppRouter getRouter() {
        return router;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home/up arrow behaves like the back key, and returning true marks the
        // item as consumed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps the focused field of the scroll view in sight when the keyboard takes part of the
     * screen.
     */
    protected void changeScrolling(final ScrollView scrollView) {
        // Resize mode shrinks the window when the keyboard opens, which lays the scroll view out
        // again and so fires the listener below.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The listener is never removed, so it runs on every layout pass of the scroll view for as
        // long as the view lives.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View focused = scrollView.findFocus();
                if (focused != null && focused != scrollView) {
                    Rect rect = new Rect();
                    focused.getDrawingRect(rect);
                    // Converts the focused view's rect into the scroll view's content coordinates.
                    // A field 40 px into a block that starts 600 px down gives rect.top 640, and
                    // smoothScrollTo(0, 640) brings the field to the top.
                    scrollView.offsetDescendantRectToMyCoords(focused, rect);
                    scrollView.smoothScrollTo(0, rect.top);
                }
            }
        });
    }

    @Override
    public void inject(Object target) {
        // Lets fragments and other objects of this screen take bindings from the screen's graph,
        // ActivityModule's bindings included.
        objectGraph.inject(target);
    }

    @Override
    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    /**
     * EventBus 2 refuses to register a subscriber without an onEvent method; this one is never
     * posted.
     */
    public void onEvent(NoEvent event) {
    }

    private static class NoEvent {
    }
}

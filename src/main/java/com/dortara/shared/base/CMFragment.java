/*
 * Base for fragments hosted by a CMActivity. onAttach injects the fragment from the activity's
 * graph, onCreateView inflates the layout and binds views, and onViewCreated passes the root view
 * to afterCreateView. Views are unbound in onDestroyView, so bound fields are usable only between
 * view creation and destruction.
 */
package com.dortara.shared.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbeza.spares.annotations.Layout;
import com.lorbeza.spares.module.Annotations.Global;
import com.lorbeza.spares.module.Injector;

import javax.inject.Inject;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * Base fragment: injected from its activity's graph, shown from its @Layout and bound; it receives
 * bus events while resumed, the last sticky ones as it resumes.
 */
public abstract class CMFragment extends Fragment {
    @Inject
    @Global
    EventBus eventBus;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((Injector) getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Walks up from the concrete class, so a subclass without @Layout uses the nearest
        // annotated ancestor's layout. When no class has one, super returns null and the fragment
        // has no view.
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Layout layout = c.getAnnotation(Layout.class);
            if (layout != null) {
                // Passing false leaves attaching to the fragment manager, which adds the returned
                // view to container itself.
                View view = inflater.inflate(layout.value(), container, false);
                ButterKnife.bind(this, view);
                return view;
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterCreateView(view);
    }

    public void afterCreateView(View rootView) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same pairing as in the activity: the unregister in onPause must balance this call, or
        // the next resume registers the fragment twice.
        eventBus.registerSticky(this);
    }

    @Override
    public void onPause() {
        eventBus.unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public AppRouter getRouter() {
        // The cast requires a CMActivity host; any other activity throws ClassCastException.
        return ((CMActivity) getActivity()).getRouter();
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

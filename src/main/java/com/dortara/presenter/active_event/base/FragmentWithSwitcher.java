/*
 * Keeps a child fragment in step with a state that the subclass supplies. Subclasses register one
 * fragment class per state through getFragmentSwitcher().on(...), which can be chained. On every
 * resume, or whenever syncState is called, the current state is looked up and the matching
 * fragment is put into child_fragment_container through the child fragment manager.
 */
package com.dortara.presenter.active_event.base;

import android.support.v4.app.Fragment;

import com.dortara.R;

import java.util.HashMap;
import java.util.Map;

import au.com.ds.ef.StateEnum;

/**
 * Shows, inside its child_fragment_container, the fragment registered for the current state. A
 * state with no fragment keeps the one shown; a state with the fragment already shown keeps that
 * instance.
 */
public abstract class FragmentWithSwitcher extends PresenterFragment {
    private final FragmentSwitcher fragmentSwitcher = new FragmentSwitcher();

    protected abstract StateEnum getState();

    public FragmentSwitcher getFragmentSwitcher() {
        return fragmentSwitcher;
    }

    @Override
    public void onResume() {
        super.onResume();
        syncState();
    }

    public void syncState() {
        fragmentSwitcher.show(getState());
    }

    public class FragmentSwitcher {
        private final Map<StateEnum, Class<? extends Fragment>> fragments = new HashMap<>();

        public FragmentSwitcher on(StateEnum state, Class<? extends Fragment> fragmentClass) {
            fragments.put(state, fragmentClass);
            return this;
        }

        private void show(StateEnum state) {
            Class<? extends Fragment> fragmentClass = fragments.get(state);
            // Nothing happens before the view exists or after it is gone, because the container
            // would be missing.
            if (fragmentClass == null || getView() == null) return;
            Fragment current = getChildFragmentManager().findFragmentById(R.id.child_fragment_container);
            // Classes are compared exactly, so a subclass of the registered class still gets
            // replaced.
            if (current != null && current.getClass() == fragmentClass) return;
            try {
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.child_fragment_container, fragmentClass.newInstance())
                        .commit();
            } catch (java.lang.InstantiationException | IllegalAccessException e) {
                // newInstance needs a public no-argument constructor, and a failure surfaces as an
                // unchecked exception.
                throw new IllegalStateException(e);
            }
        }
    }
}

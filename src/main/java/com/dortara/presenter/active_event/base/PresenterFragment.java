package com.dortara.presenter.active_event.base;

import com.dortara.shared.base.CMFragment;

/**
 * A page of the presenter's event screen, injected from the running event's graph.
 */
public abstract class PresenterFragment extends CMFragment {
}

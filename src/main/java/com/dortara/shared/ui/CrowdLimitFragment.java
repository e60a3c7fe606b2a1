/*
 * A plain fragment with an empty @Inject constructor, so Dagger can create it.
 */
package com.dortara.shared.ui;

import android.support.v4.app.Fragment;

import javax.inject.Inject;

/**
 * Fragment shown in the crowdLimitFragment container.
 */
public class CrowdLimitFragment extends Fragment {
    @Inject
    public CrowdLimitFragment() {
    }
}

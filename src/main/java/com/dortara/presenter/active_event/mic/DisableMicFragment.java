/*
 * Disabled-mic screen: it shows its own layout and turns on the options menu on every resume.
 */
package com.dortara.presenter.active_event.mic;

import com.dortara.R;
import com.lorbeza.spares.annotations.Layout;

@Layout(R.layout.fragment_mic_disabled)
public class DisableMicFragment extends MicFragment {

    @Override
    public void onResume() {
        super.onResume();
        setHasOptionsMenu(true);
    }
}

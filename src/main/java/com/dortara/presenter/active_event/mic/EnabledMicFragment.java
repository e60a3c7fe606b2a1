/*
 * Empty MicFragment subclass that OpenMicFragment extends.
 */
package com.dortara.presenter.active_event.mic;

public class EnabledMicFragment extends MicFragment {


}

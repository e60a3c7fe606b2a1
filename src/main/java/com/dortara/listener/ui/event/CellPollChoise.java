/*
 * Renders one poll choice in a list cell, showing its title as text and its selection state as the
 * background colour.
 */
package com.dortara.listener.ui.event;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dortara.R;
import com.dortara.listener.models.ListenerPollChoise;
import com.lorbeza.spares.adapter.Cell;
import com.lorbeza.spares.annotations.Layout;

@Layout(R.layout.cell_listener_poll_selection)
public class CellPollChoise implements Cell<ListenerPollChoise> {
    @Bind(R.id.pollOption) TextView pollOption;
    @Bind(R.id.poll_layout) RelativeLayout relativeLayout;

    @Override
    public void setObject(ListenerPollChoise object) {
        pollOption.setText(object.getTitle());
        // Both branches set a background, so a cell bound earlier to a selected choice does not
        // keep main_color when bound to an unselected one.
        if (object.isSelected()) relativeLayout.setBackgroundResource(R.color.main_color);
        else relativeLayout.setBackgroundResource(R.color.white);
    }
}

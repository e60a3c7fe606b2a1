/*
 * Renders one poll result row: the option name, its percentage as text, and a horizontal bar whose
 * length and color reflect that result.
 */
package com.dortara.presenter.active_event.polls;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dortara.R;
import com.dortara.common.logic.models.PollResult;
import com.lorbeza.spares.adapter.Cell;
import com.lorbeza.spares.annotations.Layout;

import javax.inject.Inject;

@Layout(R.layout.cell_poll_result)
public class PollResultCell implements Cell<PollResult> {

    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.percentView)
    TextView percentView;
    @Bind(R.id.percentBar)
    View percentBar;
    @Bind(R.id.space)
    View space;

    @Inject
    Context context;

    /**
     * This array is shared by all cells and is loaded from resources on the first setObject call,
     * so context must already be injected by then.
     */
    static String[] colors;

    @Override
    public void setObject(PollResult pollResult) {
        if (colors == null) colors = context.getResources().getStringArray(R.array.poll_colors);
        titleView.setText(pollResult.getName());
        percentView.setText(pollResult.getPercents() + "%");
        // Split the row width between the bar and the remaining space by weight
        float percentWeight = pollResult.getPercents() / 100f;
        // The casts need both views to sit inside a LinearLayout. Example: 40 percent gives the
        // bar a weight of 0.4 and the space a weight of 0.6.
        LinearLayout.LayoutParams percentBarLayoutParams = (LinearLayout.LayoutParams) percentBar.getLayoutParams();
        LinearLayout.LayoutParams spaceLayoutParams = (LinearLayout.LayoutParams) space.getLayoutParams();
        percentBarLayoutParams.weight = percentWeight;
        spaceLayoutParams.weight = 1 - percentWeight;
        percentBar.setLayoutParams(percentBarLayoutParams);
        space.setLayoutParams(spaceLayoutParams);
        // getColorIndex must fall within the poll_colors array, and each entry must be a color
        // string that Color.parseColor accepts.
        int color = Color.parseColor(colors[pollResult.getColorIndex()]);
        percentBar.setBackgroundColor(color);
    }
}

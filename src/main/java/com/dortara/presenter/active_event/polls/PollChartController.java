/*
 * Turns the vote counts held by PollResultsController into a bar chart and a pie chart, both
 * showing each option's share of the total vote as a percentage. The constructor only stores the
 * controller and the two chart views. Each call to sync reads fresh counts, rebuilds both data
 * sets, styles them through the two configure methods and redraws. The inner formatter prints
 * fractions as whole percentages for chart values and axes.
 */
package com.dortara.presenter.active_event.polls;

import com.dortara.presenter.logic.controllers.polls.PollResultsController;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.formatter.XAxisValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PollChartController {

    private BarChart barChart;
    private PieChart pieChart;
    private PollResultsController pollResultsController;

    /**
     * Nothing is drawn here; the charts stay empty until sync is first called.
     */
    public PollChartController(PollResultsController pollResultsController, BarChart barChart, PieChart pieChart) {
        this.barChart = barChart;
        this.pieChart = pieChart;
        this.pollResultsController = pollResultsController;
    }

    public void sync() {
        // results[i] is the vote count for option i, and i also becomes the entry's x index, so
        // each entry lines up with the option names passed to BarData and PieData below.
        int[] results = pollResultsController.getRawResults();
        ArrayList<Entry> pieEntries = new ArrayList<>();
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        int resultsSum = pollResultsController.getTotalVotes();
        // Each entry holds the share of votes (0..1) for its option
        for (int i = 0; i < results.length; i++) {
            // With zero votes no entries are created, because 0 / 0f would give NaN; both charts
            // then get empty data sets. Example: counts {3, 1} give a sum of 4 and entries 0.75
            // and 0.25.
            if (resultsSum > 0) {
                BarEntry entry = new BarEntry(results[i] / (float) resultsSum, i);
                // The same entry object goes into both lists, so the pie and the bar chart always
                // show identical values.
                pieEntries.add(entry);
                barEntries.add(entry);
            }
        }
        BarValueFormatter valueFormatter = new BarValueFormatter();
        BarDataSet barDataSet = new BarDataSet(barEntries, "Poll results");
        // The poll option names become the x-axis labels, one for each entry index.
        BarData barData = new BarData(pollResultsController.getPoll().getPollOptions(), barDataSet);
        barData.setValueTextSize(22);
        barChart.setData(barData);
        configureBarChart(valueFormatter, barDataSet);
        // Data and styling are both applied before invalidate, so the redraw uses both.
        barChart.invalidate();
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "Poll Results");
        PieData pieData = new PieData(pollResultsController.getPoll().getPollOptions(), pieDataSet);
        pieChart.setData(pieData);
        configurePieChart(valueFormatter, pieDataSet, pieData);
        pieChart.invalidate();
    }

    /**
     * Pie styling uses large value text, slice colors from the library palette, percentage labels
     * and an empty description.
     */
    private void configurePieChart(BarValueFormatter valueFormatter, PieDataSet pieDataSet, PieData pieData) {
        pieData.setValueTextSize(20);
        pieDataSet.setValueTextSize(20);
        pieData.setValueFormatter(valueFormatter);
        pieDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        pieDataSet.setValueFormatter(new BarValueFormatter());
        pieChart.setDescription("");
        pieChart.getLegend().setTextSize(20);
    }

    /**
     * Both y axes are fixed to 0..1, the full range of a vote share, with labels and grid lines
     * hidden. The legend is turned off because the x-axis labels already name each option.
     */
    private void configureBarChart(BarValueFormatter valueFormatter, BarDataSet barDataSet) {
        barDataSet.setValueFormatter(valueFormatter);
        barChart.getAxisRight().setValueFormatter(valueFormatter);
        barChart.getAxisRight().setAxisMinValue(0);
        barChart.getAxisRight().setDrawGridLines(false);
        barChart.getAxisRight().setDrawLabels(false);
        barChart.getAxisRight().setTextSize(22);
        barChart.getAxisRight().setAxisMaxValue(1.0f);
        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barChart.getAxisLeft().setValueFormatter(valueFormatter);
        barChart.getAxisLeft().setAxisMinValue(0);
        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.getAxisLeft().setDrawLabels(false);
        barChart.getAxisLeft().setTextSize(22);
        barChart.getAxisLeft().setAxisMaxValue(1.0f);
        barChart.setExtraRightOffset(70);
        barChart.getXAxis().setTextSize(22);
        barDataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        barChart.setDescription("");
        barChart.getLegend().setEnabled(false);
    }

    /**
     * One formatter serves chart values and both y axes. DecimalFormat's % suffix multiplies by
     * 100, so 0.75 prints as "75 %" and 0.333 rounds to "33 %".
     */
    private class BarValueFormatter implements ValueFormatter, YAxisValueFormatter, XAxisValueFormatter {

        private DecimalFormat mFormat;

        public BarValueFormatter() {
            mFormat = new DecimalFormat("###,###,##0 %");
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return mFormat.format(value);
        }

        @Override
        public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {
            return mFormat.format(original);
        }

        @Override
        public String getFormattedValue(float value, YAxis yAxis) {
            return mFormat.format(value);
        }
    }

}

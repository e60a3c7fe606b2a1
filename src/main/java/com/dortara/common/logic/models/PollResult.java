/*
 * An immutable row for showing poll results: an option's name, its share in whole percents and a
 * colour index. The class computes nothing itself.
 */
package com.dortara.common.logic.models;

/**
 * One option's share of the votes, in whole percents, with its colour's place in poll_colors.
 */
public class PollResult {
    private final String name;
    private final int percents;
    private final int colorIndex;

    public PollResult(String name, int percents, int colorIndex) {
        this.name = name;
        this.percents = percents;
        this.colorIndex = colorIndex;
    }

    public String getName() {
        return name;
    }

    public int getPercents() {
        return percents;
    }

    public int getColorIndex() {
        return colorIndex;
    }
}

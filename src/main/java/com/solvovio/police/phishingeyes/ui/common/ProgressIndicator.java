/*
 * A horizontal ProgressBar whose setValue passes straight to setProgress; values are measured
 * against the bar's max, 100 unless changed.
 */
package com.solvovio.police.phishingeyes.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The scan card's progress bar; setValue sets the shown percentage.
 */
public class ProgressIndicator extends ProgressBar {
    public ProgressIndicator(Context context, AttributeSet attrs) {
        // Passing the horizontal style as the default attribute makes the bar draw as determinate.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setValue(int value) {
        setProgress(value);
    }
}

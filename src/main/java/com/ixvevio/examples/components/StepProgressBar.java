/*
 * A ProgressBar subclass that adds only the two constructors, so it behaves as a plain ProgressBar
 * with whatever style it is given.
 */
package com.ixvevio.examples.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Progress bar of the vital-signs indicator panels.
 */
public class StepProgressBar extends ProgressBar {
    public StepProgressBar(Context context) {
        super(context);
    }

    public StepProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

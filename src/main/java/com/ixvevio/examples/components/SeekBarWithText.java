/*
 * A horizontal row with a seek bar that takes the spare width and a text view showing its current
 * progress as a number, updated on every progress change.
 */
package com.ixvevio.examples.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import unnamed.SeekBarChangeAdapter;

/**
 * Seek bar of the 3D camera properties panel, with its value shown as text beside it.
 */
public class SeekBarWithText extends LinearLayout {
    public final SeekBar seekBar;
    public final TextView valueText;

    public SeekBarWithText(Context context) {
        this(context, null);
    }

    public SeekBarWithText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        seekBar = new SeekBar(context);
        valueText = new TextView(context);
        // A width of 0 with weight 1 lets the bar take all the width the text does not use.
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(valueText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Shows the starting progress, 0 for a new SeekBar, before any change is reported.
        valueText.setText(String.valueOf(seekBar.getProgress()));
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeAdapter() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // fromUser is not checked, so the text follows user drags and setProgress calls
                // alike.
                valueText.setText(String.valueOf(progress));
            }
        });
    }
}

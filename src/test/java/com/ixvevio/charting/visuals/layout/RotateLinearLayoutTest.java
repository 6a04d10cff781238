/*
 * Checks that a RotateLinearLayout swaps its measured width and height once setShouldRotate(true)
 * is set, using one fixed-size child.
 */
package com.ixvevio.charting.visuals.layout;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RotateLinearLayoutTest {

    private static RotateLinearLayout layoutWithChild() {
        RotateLinearLayout layout = new RotateLinearLayout(RuntimeEnvironment.getApplication(), null);
        layout.addView(new View(RuntimeEnvironment.getApplication()), new LinearLayout.LayoutParams(200, 40));
        return layout;
    }

    private static void measure(RotateLinearLayout layout) {
        // With UNSPECIFIED in both directions the layout measures to fit its single 200x40 child.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        layout.measure(unspecified, unspecified);
    }

    @Test
    public void rotatedLayoutReportsSwappedSize() {
        RotateLinearLayout layout = layoutWithChild();
        measure(layout);
        assertEquals(200, layout.getMeasuredWidth());
        assertEquals(40, layout.getMeasuredHeight());

        // After rotation the same child gives 40 wide and 200 high.
        layout.setShouldRotate(true);
        measure(layout);
        assertEquals(40, layout.getMeasuredWidth());
        assertEquals(200, layout.getMeasuredHeight());
    }
}

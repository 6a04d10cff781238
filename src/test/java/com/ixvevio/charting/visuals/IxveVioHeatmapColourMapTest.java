/*
 * Robolectric test with native graphics for a colour map view. It sets a blue-to-red palette and a
 * range of -2 to 10, then checks the three labels. It draws the view vertically and then
 * horizontally into bitmaps and samples pixels at the ends and middle of the gradient.
 */
package com.ixvevio.charting.visuals;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View.MeasureSpec;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.GradientPalette;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IxveVioHeatmapColourMapTest {

    private static Bitmap draw(IxveVioHeatmapColourMap map, int width, int height) {
        // Exact measure specs force the requested size, so the sampled pixel positions are fixed.
        map.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        map.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void assertNear(int expected, int actual) {
        // Each channel may differ by up to 4, and alpha is not compared.
        assertEquals(Color.red(expected), Color.red(actual), 4);
        assertEquals(Color.green(expected), Color.green(actual), 4);
        assertEquals(Color.blue(expected), Color.blue(actual), 4);
    }

    @Test
    public void showsGradientAndRangeInBothOrientations() {
        IxveVioHeatmapColourMap map = new IxveVioHeatmapColourMap(RuntimeEnvironment.getApplication(), null);
        map.setColorMap(new GradientPalette(new int[]{Color.BLUE, Color.RED}, new float[]{0f, 1f}));
        map.setMinimum(-2);
        map.setMaximum(10);
        assertEquals("-2.00", map.minimumLabel.getText().toString());
        // The middle label is the midpoint, (-2 + 10) / 2 = 4, shown with two decimals.
        assertEquals("4.00", map.middleLabel.getText().toString());
        assertEquals("10.00", map.maximumLabel.getText().toString());

        // Vertical: the first palette colour sits at the bottom of the gradient.
        Bitmap vertical = draw(map, 100, 300);
        assertNear(Color.RED, vertical.getPixel(2, 0));
        assertNear(Color.BLUE, vertical.getPixel(2, 299));
        // Row 150 of 300 is halfway down, so blue and red mix to about 128 red and 128 blue.
        assertNear(Color.rgb(128, 0, 128), vertical.getPixel(2, 150));

        // A new orientation rebuilds the views, keeping palette and labels.
        map.setOrientation(LinearLayout.HORIZONTAL);
        assertEquals("4.00", map.middleLabel.getText().toString());
        Bitmap horizontal = draw(map, 300, 100);
        // Horizontally the first palette colour sits at the left edge and the last at the right.
        assertNear(Color.BLUE, horizontal.getPixel(0, 2));
        assertNear(Color.RED, horizontal.getPixel(299, 2));
    }
}

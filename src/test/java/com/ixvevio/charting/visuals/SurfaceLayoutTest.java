/*
 * Checks how laid-out children are placed. A RenderableSeriesArea keeps the rectangle given to
 * layoutArea, while a plain View fills the whole LayoutableViewGroup. It also checks that a
 * ViewContainerLayout adds a view only once and removes it on detach.
 */
package com.ixvevio.charting.visuals;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import com.ixvevio.charting.visuals.layout.LayoutableViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ViewContainerLayout;

/**
 * The series area lands at the rectangle it was given, other children fill the surface, and
 * overlay views follow the container's view list.
 */
@RunWith(RobolectricTestRunner.class)
public class SurfaceLayoutTest {
    @Test
    public void seriesAreaTakesItsRectangleAndViewsFollowTheList() {
        Context context = RuntimeEnvironment.getApplication();
        LayoutableViewGroup surface = new LayoutableViewGroup(context);
        RenderableSeriesArea area = new RenderableSeriesArea(context, null);
        View background = new View(context);
        surface.addView(area);
        surface.addView(background);

        // The rectangle is set before measure and layout and runs from (10, 20) to (110, 220): 100
        // wide and 200 high, which matches the asserted left, bottom and width.
        area.layoutArea(10, 20, 110, 220);
        surface.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        surface.layout(0, 0, 300, 400);
        // Runs any work posted to the main looper during layout before the positions are read.
        ShadowLooper.idleMainLooper();

        assertEquals(10, area.getLeft());
        assertEquals(220, area.getBottom());
        assertEquals(100, area.getLayoutWidth());
        // The plain View was given no rectangle, so it spans the full 300x400 surface.
        assertEquals(300, background.getRight());
        assertEquals(400, background.getBottom());

        ViewContainerLayout overlays = new ViewContainerLayout(context, null);
        View label = new View(context);
        overlays.attachView(label);
        // Attaching the same view a second time does not add a second child.
        overlays.attachView(label);
        assertEquals(1, overlays.getChildCount());
        overlays.detachView(label);
        assertEquals(0, overlays.getChildCount());
    }
}

/*
 * Feeds MotionEvents to an AdornerLayer and records what a selected TouchTarget receives. onSelect
 * adds the target as an adornment. A down then asks beginDrag whether the target takes the
 * gesture, moves pass on offsets, and the gesture ends in cancelDrag. onDeselect stops the target
 * from receiving any further touches.
 */
package com.ixvevio.charting.visuals.annotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.SeriesEventListener;
import unnamed.TouchTarget;

@RunWith(RobolectricTestRunner.class)
public class AdornerLayerTest {

    /**
     * Logs every callback as text so the test can compare the exact call order. The grabs flag
     * decides what beginDrag returns.
     */
    static final class Target implements TouchTarget {
        final List<String> log = new ArrayList<>();
        boolean grabs = true;
        public boolean beginDrag(float x, float y, SeriesEventListener layer) { log.add("begin " + x + "," + y); return grabs; }
        public boolean onTouchDrag(float dx, float dy) { log.add("drag " + dx + "," + dy); return true; }
        public void cancelDrag() { log.add("cancel"); }
        public void drawAnnotations(Canvas canvas) { }
    }

    static boolean touch(AdornerLayer layer, int action, float x, float y) {
        return layer.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void selectedAnnotationIsDraggedByOffsetsSinceTheLastAcceptedPoint() {
        AdornerLayer layer = new AdornerLayer(RuntimeEnvironment.getApplication(), null);
        Target target = new Target();
        layer.onSelect(target);
        // Selecting the same target twice still leaves only one adornment.
        layer.onSelect(target);
        assertEquals(1, layer.adornments.size());

        assertTrue(touch(layer, MotionEvent.ACTION_DOWN, 10, 20));
        // Offsets are measured from the last accepted point, not from the down: (15-10, 30-20)
        // gives (5, 10), then (16-15, 30-30) gives (1, 0).
        assertTrue(touch(layer, MotionEvent.ACTION_MOVE, 15, 30));
        assertTrue(touch(layer, MotionEvent.ACTION_MOVE, 16, 30));
        // The up returns false, and the target receives cancelDrag to end the drag.
        assertFalse(touch(layer, MotionEvent.ACTION_UP, 16, 30));
        assertEquals(List.of("begin 10.0,20.0", "drag 5.0,10.0", "drag 1.0,0.0", "cancel"), target.log);

        // A down no adornment claims ends the gesture at once; a deselected one gets nothing.
        target.log.clear();
        target.grabs = false;
        // When beginDrag returns false, the layer reports the down as unhandled and cancels
        // straight away.
        assertFalse(touch(layer, MotionEvent.ACTION_DOWN, 1, 1));
        assertEquals(List.of("begin 1.0,1.0", "cancel"), target.log);
        layer.onDeselect(target);
        target.log.clear();
        touch(layer, MotionEvent.ACTION_DOWN, 1, 1);
        assertTrue(target.log.isEmpty());
    }
}

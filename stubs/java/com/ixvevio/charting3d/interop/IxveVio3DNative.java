/*
 * Stands in for the module class of the product's native 3D engine (IxveVio3DNative), whose native
 * library cannot be had. The engine is a renderer and draws nothing here: it keeps the render
 * states pushed on it and whether the selection pass is on. With nothing drawn, no pixel holds the
 * id of an entity, so the selection id under any point is 0 (no entity) unless an entity id was
 * placed at that pixel with setSelectionID.
 */
package com.ixvevio.charting3d.interop;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public final class IxveVio3DNative {
    private static boolean selectionPassEnabled;
    private static final Map<Long, Long> selectionIds = new HashMap<>();
    private static final Deque<Object> blendStates = new ArrayDeque<>();
    private static final Deque<Object> depthStencilStates = new ArrayDeque<>();
    private static final Object WALL_BLEND_STATE = new Object();

    private IxveVio3DNative() {
    }

    public static synchronized boolean getIsEnabledSelectionPass() {
        return selectionPassEnabled;
    }

    public static synchronized void setIsEnabledSelectionPass(boolean enabled) {
        selectionPassEnabled = enabled;
    }

    /**
     * The id the selection pass drew at pixel (x, y): the entity id in the high word and the
     * vertex index in the low word; 0 where no entity was drawn or while the pass is off.
     */
    public static synchronized long getSelectionID(int x, int y) {
        final Long id = selectionIds.get(((long) x << 32) | (y & 0xffffffffL));
        return selectionPassEnabled && id != null ? id : 0L;
    }

    /**
     * What the selection pass draws at pixel (x, y); the stand-in draws no pixels of its own.
     */
    public static synchronized void setSelectionID(int x, int y, long id) {
        selectionIds.put(((long) x << 32) | (y & 0xffffffffL), id);
    }

    public static Object getWallBlendStateKeepSelectionBuffer() {
        return WALL_BLEND_STATE;
    }

    public static synchronized void pushBlendState(Object state) {
        blendStates.push(state);
    }

    public static synchronized void popBlendState() {
        blendStates.pop();
    }

    public static synchronized void pushDepthStencilState(Object state) {
        depthStencilStates.push(state);
    }

    public static synchronized void popDepthStencilState() {
        depthStencilStates.pop();
    }
}

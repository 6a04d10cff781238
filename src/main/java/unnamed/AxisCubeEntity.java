/*
 * Wraps the engine's axis-cube entity, which is registered as this entity's child at construction,
 * and exposes the fields of its descriptor as typed properties. Every getter reads, and every
 * setter writes, the descriptor that the engine entity returns at the time of the call, so nothing
 * is cached here. Enum values go to the descriptor as their int value field. They come back
 * through AxisPlaneVisibilityMode.fromValue or toViewMode.
 */
package unnamed;

import com.ixvevio.charting3d.interop.SCRTAxisCubeDescriptor;
import com.ixvevio.charting3d.interop.SCRTAxisCubeEntity;

/**
 * The axis cube of a 3D surface: the engine's axis-cube entity, whose descriptor says whether the
 * cube shows, which of its planes show and how each plane draws its labels.
 */
public class AxisCubeEntity extends SceneEntity {
    /**
     * Created with the entity and never replaced, so the descriptor always comes from the same
     * engine object.
     */
    public final SCRTAxisCubeEntity axisCube = new SCRTAxisCubeEntity();

    public AxisCubeEntity() {
        addChildEntityInternal(axisCube);
    }

    public final SCRTAxisCubeDescriptor getDescriptor() {
        return axisCube.getDescriptor();
    }

    public final boolean isAxisCubeVisible() {
        return getDescriptor().getM_bIsAxisCubeVisible();
    }

    public final void setAxisCubeVisible(boolean visible) {
        getDescriptor().setM_bIsAxisCubeVisible(visible);
    }

    public final AxisPlaneVisibilityMode getAxisPlaneVisibilityMode() {
        return AxisPlaneVisibilityMode.fromValue(getDescriptor().getM_ePlaneVisibilityMode());
    }

    public final void setAxisPlaneVisibilityMode(AxisPlaneVisibilityMode mode) {
        // A null mode throws NullPointerException when its value field is read; the same holds for
        // the three label-mode setters.
        getDescriptor().setM_ePlaneVisibilityMode(mode.value);
    }

    public final ViewMode getXyAxisPlaneDrawLabelsMode() {
        return toViewMode(getDescriptor().getM_eXyPlaneDrawLabelsMode());
    }

    public final ViewMode getZxAxisPlaneDrawLabelsMode() {
        return toViewMode(getDescriptor().getM_eZxPlaneDrawLabelsMode());
    }

    public final ViewMode getZyAxisPlaneDrawLabelsMode() {
        return toViewMode(getDescriptor().getM_eZyPlaneDrawLabelsMode());
    }

    public final void setXyAxisPlaneDrawLabelsMode(ViewMode mode) {
        getDescriptor().setM_eXyPlaneDrawLabelsMode(mode.value);
    }

    public final void setZxAxisPlaneDrawLabelsMode(ViewMode mode) {
        getDescriptor().setM_eZxPlaneDrawLabelsMode(mode.value);
    }

    public final void setZyAxisPlaneDrawLabelsMode(ViewMode mode) {
        getDescriptor().setM_eZyPlaneDrawLabelsMode(mode.value);
    }

    /**
     * The mode whose native value is the given one.
     */
    public static ViewMode toViewMode(int value) {
        // Linear search over all modes; the first mode with an equal value wins.
        for (ViewMode mode : ViewMode.values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        // An int that matches no mode fails here rather than returning null.
        throw new UnsupportedOperationException("Unsupported labels mode: " + value);
    }
}

/*
 * Animates the yCoordinates and y1Coordinates of an OverlayRenderPassData target. saveValues keeps
 * copies in uSaved for yCoordinates and vSaved for y1Coordinates. applyValue rebuilds each array
 * from its copy with the given multiplier, and restoreValues copies the arrays back. Every method
 * keeps this pairing of uSaved with yCoordinates and vSaved with y1Coordinates.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;

public class FloatRangeBinder<T extends OverlayRenderPassData> extends ScaleAnimationBase<T> {
    public final FloatValues uSaved;
    public final FloatValues vSaved;

    public FloatRangeBinder(Class<T> targetClass, float animationDuration) {
        super(targetClass, animationDuration);
        this.uSaved = new FloatValues();
        this.vSaved = new FloatValues();
    }

    @Override
    public void updateValues() {
        // An invalid target is left untouched.
        if (!((OverlayRenderPassData) this.target).isValid()) {
            return;
        }

        this.applyInverseScale(((OverlayRenderPassData) this.target).yCoordinates);
        this.applyInverseScale(((OverlayRenderPassData) this.target).y1Coordinates);
    }

    @Override
    public void restoreValues() {
        // saveValues and restoreValues pass the same buffers to copy in opposite order.
        AnimationUtils2.copy(((OverlayRenderPassData) this.target).y1Coordinates, this.vSaved);
        AnimationUtils2.copy(((OverlayRenderPassData) this.target).yCoordinates, this.uSaved);
    }

    @Override
    public void onAnimate() {
        // Both arrays are shifted by the negated scale factor.
        float inverseFactor = -this.getScaleFactor();
        AnimationUtils2.offset(((OverlayRenderPassData) this.target).yCoordinates, inverseFactor);
        AnimationUtils2.offset(((OverlayRenderPassData) this.target).y1Coordinates, inverseFactor);
    }

    @Override
    public void applyValue(float multiplierXY) {
        this.applyScale(multiplierXY, ((OverlayRenderPassData) this.target).yCoordinates, this.uSaved);
        this.applyScale(multiplierXY, ((OverlayRenderPassData) this.target).y1Coordinates, this.vSaved);
    }

    @Override
    public void saveValues() {
        AnimationUtils2.copy(this.vSaved, ((OverlayRenderPassData) this.target).y1Coordinates);
        AnimationUtils2.copy(this.uSaved, ((OverlayRenderPassData) this.target).yCoordinates);
    }
}

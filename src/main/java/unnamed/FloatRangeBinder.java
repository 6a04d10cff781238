package unnamed;

import com.ixvevio.core.model.FloatValues;

public class FloatRangeBinder<T extends UvBuffers> extends ScaleAnimationBase<T> {
    public final FloatValues uSaved;
    public final FloatValues vSaved;

    public FloatRangeBinder(Class<T> targetClass, float animationDuration) {
        super(targetClass, animationDuration);
        this.uSaved = new FloatValues();
        this.vSaved = new FloatValues();
    }

    @Override
    public void updateValues() {
        // Does nothing when the target holds no data.
        if (!((UvBuffers) this.target).isValid()) {
            return;
        }

        this.applyInverseScale(((UvBuffers) this.target).u);
        this.applyInverseScale(((UvBuffers) this.target).v);
    }

    @Override
    public void restoreValues() {
        // saveValues and restoreValues pass the same buffers to copy in opposite order.
        AnimationUtils2.copy(((UvBuffers) this.target).v, this.vSaved);
        AnimationUtils2.copy(((UvBuffers) this.target).u, this.uSaved);
    }

    @Override
    public void onAnimate() {
        // Both u and v shift by the negated scale factor each frame.
        float inverseFactor = -this.getScaleFactor();
        AnimationUtils2.offset(((UvBuffers) this.target).u, inverseFactor);
        AnimationUtils2.offset(((UvBuffers) this.target).v, inverseFactor);
    }

    @Override
    public void applyValue(float multiplierXY) {
        // Each of u and v is scaled together with its saved buffer.
        this.applyScale(multiplierXY, ((UvBuffers) this.target).u, this.uSaved);
        this.applyScale(multiplierXY, ((UvBuffers) this.target).v, this.vSaved);
    }

    @Override
    public void saveValues() {
        AnimationUtils2.copy(this.vSaved, ((UvBuffers) this.target).v);
        AnimationUtils2.copy(this.uSaved, ((UvBuffers) this.target).u);
    }
}

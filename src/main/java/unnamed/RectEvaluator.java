/*
 * Animator evaluator that moves each edge of a Rect linearly from the start value to the end
 * value.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public class RectEvaluator implements TypeEvaluator<Rect> {
    public Rect reusedRect;

    @Override
    public Rect evaluate(float fraction, Rect startValue, Rect endValue) {
        // The per-edge offset is truncated toward zero. For example, left going from 0 to 10 at
        // fraction 0.25 gives 0 + (int) 2.5 = 2.
        int left = startValue.left + (int) ((float) (endValue.left - startValue.left) * fraction);
        int top = startValue.top + (int) ((float) (endValue.top - startValue.top) * fraction);
        int right = startValue.right + (int) ((float) (endValue.right - startValue.right) * fraction);
        int bottom = startValue.bottom + (int) ((float) (endValue.bottom - startValue.bottom) * fraction);

        // Without reusedRect, each call allocates a new Rect. With it, the same instance is
        // overwritten and returned on every call, so a previously returned value changes too.
        if (this.reusedRect == null) {
            return new Rect(left, top, right, bottom);
        }
        
        this.reusedRect.set(left, top, right, bottom);
        return this.reusedRect;
    }

}

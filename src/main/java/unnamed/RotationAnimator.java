/*
 * Computes a view rotation from a curve evaluated into the shared cache array.
 * SimpleRotationAnimator adds the direction angle of (deltaX, deltaY) in degrees and sets the
 * result on the view.
 */
package unnamed;

import android.view.View;

public abstract class RotationAnimator extends TimeCycle {

    public float computeRotation(float viewRotation, long t, View view, CycleCache callback) {
        curve.evaluate(viewRotation, this.cache);
        float[] timing = this.cache;
        float tf = timing[1];
        // When timing[1] is zero, it returns timing[2] directly and clears continuing.
        if (tf == 0.0f) {
            this.continuing = false;
            return timing[2];
        }
        if (Float.isNaN(this.lastCycle)) {
            throw null;
        }
        // Advances the cycle by elapsed nanoseconds times 1e-9 times timing[1], wrapped modulo 1.
        // For example, 5e8 ns with timing[1] = 2 adds 1.0, so 0.25 stays 0.25.
        this.lastCycle = (float) ((((t - this.lastTime) * 1.0E-9d * tf) + ((double) this.lastCycle)) % 1.0d);
        throw null;
    }

    public abstract boolean update(View view, float position, long time, CycleCache callback);

    public static class SimpleRotationAnimator extends RotationAnimator {
        @Override
        public boolean update(View view, float position, long time, CycleCache callback) {
            return continuing;
        }

        public boolean applyRotation(View view, CycleCache callback, float viewRotation, long t, double deltaX, double deltaY) {
            // atan2 yields radians, which are converted to degrees. For example, deltaX 0 and
            // deltaY 1 add 90.
            view.setRotation(computeRotation(viewRotation, t, view, callback) + ((float) Math.toDegrees(Math.atan2(deltaY, deltaX))));
            return this.continuing;
        }
    }
}

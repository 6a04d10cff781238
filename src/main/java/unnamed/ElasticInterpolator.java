/*
 * Elastic-out easing: a sine wave that decays toward 1 and overshoots it.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {


    public static float elasticOut(final float t, final double amp, final double period) {
        // Endpoints return exactly 0 and 1. With amp 1 and period 0.3, s is 0.075, and t = 0.5
        // gives 1 + (1/32)·0.5 ≈ 1.016.
        if (t == 0 || t == 1) return t;
        final double pi2 = Math.PI * 2;
        final double s = period / pi2 * Math.asin(1 / amp);
        return (float) (amp * Math.pow(2, -10 * t) * Math.sin((t - s) * pi2 / period) + 1);
    }

    @Override
    public float getInterpolation(float input) {
        return elasticOut(input, 1d, 0.3d);
    }
}

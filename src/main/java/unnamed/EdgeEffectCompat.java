/*
 * Creates EdgeEffect instances and forwards pull gestures, choosing the call by platform level. On
 * S and later, the EdgeEffectApi21 helpers call the newer constructor, onPullDistance and
 * getDistance, and fall back if any of these throws. Below S, attributes are ignored, getDistance
 * reports 0, and onPullDistance performs a plain onPull and reports the whole delta as consumed.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;
import androidx.core.os.BuildCompat;

public final class EdgeEffectCompat {

    public static class EdgeEffectApi21 {
        public static EdgeEffect createEdgeEffect(Context context, AttributeSet attrs) {
            // If the constructor that takes attributes throws any Throwable, an effect is built
            // from the context alone.
            try {
                return new EdgeEffect(context, attrs);
            } catch (Throwable ignored) {
                return new EdgeEffect(context);
            }
        }
        public static float getDistance(EdgeEffect edgeEffect) {
            try {
                return edgeEffect.getDistance();
            } catch (Throwable ignored) {
                return 0;
            }
        }

        public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            try {
                return edgeEffect.onPullDistance(deltaDistance, displacement);
            } catch (Throwable ignored) {
                // In the fallback the pull is still applied through onPull, but 0 is reported as
                // consumed.
                edgeEffect.onPull(deltaDistance, displacement);
                return 0;
            }
        }
    }

    public static EdgeEffect createEdgeEffect(Context context, AttributeSet attrs) {
        if (BuildCompat.isAtLeastS()) return EdgeEffectApi21.createEdgeEffect(context, attrs);
        else return new EdgeEffect(context);
    }


    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        // API 21 and later take the two-argument onPull with the touch displacement; older levels
        // get only the delta.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            edgeEffect.onPull(deltaDistance, displacement);
        } else {
            edgeEffect.onPull(deltaDistance);
        }
    }

    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (BuildCompat.isAtLeastS()) {
            return EdgeEffectApi21.onPullDistance(edgeEffect, deltaDistance, displacement);
        } else {
            onPull(edgeEffect, deltaDistance, displacement);
            // For example, a delta of 0.3 returns 0.3, so callers treat the whole pull as used.
            return deltaDistance;
        }
    }

    public static float getDistance(EdgeEffect edgeEffect) {
        if (BuildCompat.isAtLeastS()) {
            return EdgeEffectApi21.getDistance(edgeEffect);
        } else {
            return 0f;
        }
    }
}

/*
 * Base modifier for a 3D chart surface. renderTo calls the subclass's drawSurface3D inside the
 * axis's update suspender. The animate methods start animations on the parent surface's X, Y and Z
 * axes through animateAxes. animateAxes does nothing before initialization, and it logs an error
 * and returns when any of the three axes is null, even one it would not animate.
 */
package unnamed;

public abstract class Surface3DBase<TParentSurface extends SceneChart> extends ParentSurfaceModifier<TParentSurface> implements ViewportManager {

    public Surface3DBase(Class<TParentSurface> parentSurfaceType) {
        super(parentSurfaceType);
    }

    @Override
    public final void renderTo(Axis h) {

        // A suspended modifier draws nothing.
        if(isSuspended()) {
            return;
        }

        try {
            // The suspender is closed even if drawSurface3D throws; any exception is logged and
            // not rethrown.
            try (UpdateSuspender suspender = h.createUpdateSuspender()) {
                // Explicitly unsuspended so drawing proceeds inside the suspender's scope.
                suspender.setSuspended(false);

                drawSurface3D(h);
            }
        } catch (Exception e) {
            Logger.getInstance().logException(e);
        }
    }

    public abstract void drawSurface3D(Axis h);

    public static void animateAxis(Axis h, long durationMs) {
        // Only the axis's main axis is animated, for the given duration.
        h.animate(h.getMainAxis(), durationMs);
    }

    @Override
    public void animateAll() {
        // The overloads without a duration pass 0.
        animateAxes(0L, true, true, true);
    }

    @Override
    public void animateAll(long durationMs) {
        animateAxes(durationMs, true, true, true);
    }

    @Override
    public void animateX(long durationMs) {
        animateAxes(durationMs, true, false, false);
    }

    @Override
    public void animateY() {
        // animateY leaves X and Z alone but still needs all three axes set.
        animateAxes(0L, false, true, false);
    }

    @Override
    public void animateY(long durationMs) {
        animateAxes(durationMs, false, true, false);
    }

    public final void animateAxes(long duration, boolean animateX, boolean animateY, boolean animateZ) {

        if(!isInitialized()) {
            return;
        }

        Axis xAxis = ((SceneChart)parentSurface).getXAxis();
        Axis yAxis = ((SceneChart)parentSurface).getYAxis();
        Axis zAxis = ((SceneChart)parentSurface).getZAxis();

        if (xAxis == null) {
            Logger.getInstance().error("SciChartSurface3D", "IxveVio3DSurface didn't render, IxveVio3DSurface.XAxis property is null. Please ensure that the IxveVio3DSurface.XAxis, YAxis and ZAxis properties have been set");

            return;
        }

        if (yAxis == null) {
            Logger.getInstance().error("SciChartSurface3D", "IxveVio3DSurface didn't render, IxveVio3DSurface.YAxis property is null. Please ensure that the IxveVio3DSurface.XAxis, YAxis and ZAxis properties have been set");

            return;
        }

        if (zAxis == null) {
            Logger.getInstance().error("SciChartSurface3D", "IxveVio3DSurface didn't render, IxveVio3DSurface.ZAxis property is null. Please ensure that the IxveVio3DSurface.XAxis, YAxis and ZAxis properties have been set");

            return;
        }

        // The suspender is disposed in finally, after whichever axes were requested have started
        // animating.
        Closeable2 suspender = getSuspender();
        try {
            if(animateX) {
                animateAxis(xAxis, duration);
            }

            if(animateY) {
                animateAxis(yAxis, duration);
            }

            if(animateZ) {
                animateAxis(zAxis, duration);
            }
        } finally {
            suspender.dispose();
        }
    }
}

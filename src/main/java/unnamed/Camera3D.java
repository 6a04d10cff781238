/*
 * Keeps the camera state in its own fields and vectors. Setters store a value and then call
 * invalidateCamera, which asks the surface for a frame only while attached and not suspended. The
 * engine camera is updated only in updateState, so changes reach it on the next frame. Pitch and
 * yaw are not stored; they are worked out from position and target, and setPitchAngle re-orbits
 * the camera from them. attachTo must run before any frame is requested or handed over.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.ixvevio.charting3d.interop.TSRCamera;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The camera of a 3D surface: where it stands, the point it faces, how it projects (perspective
 * with near and far clip planes, or orthographic with a width and height) and its zoom. Pitch and
 * yaw are the angles of the position around the target: pitch above the XZ plane, yaw from the Z
 * axis towards X, both in degrees. Each frame the camera hands its position, target, near clip and
 * ortho size to the engine's main camera.
 */
public class Camera3D implements ChartCamera {
    public static final float DEFAULT_PITCH = 30f;
    public static final float DEFAULT_YAW = 45f;
    public static final float DEFAULT_RADIUS = 1000f;

    public final Vector32 position = new Vector32();
    public final Vector32 target = new Vector32();
    public final AnimatedPointTransition transition = new AnimatedPointTransition();
    /**
     * Counts open suspenders for UpdateSuspenderImpl.isSuspended, which gates invalidateCamera.
     */
    public final AtomicInteger updateSuspenderCount = new AtomicInteger();

    public ProjectionMode projectionMode = ProjectionMode.Perspective;
    public float nearClip;
    public float farClip;
    public float orthoWidth;
    public float orthoHeight;
    public float zoomLevel;
    public float cameraScale;

    public AttachContext services;
    public SceneChart chart;

    public Camera3D() {
        // chart is still null here, so the invalidateCamera inside resetView does nothing.
        resetView();
    }

    @Override
    public void attachTo(AttachContext services) {
        this.services = services;
        // chart is looked up before the invalidation at the end, so the first frame request
        // reaches the new surface.
        this.chart = services.getService(SceneChart.class);
        services.register(ChartCamera.class, this);
        // The transition runs on the same services as the camera.
        AttachUtils.attach(services, transition);
        invalidateCamera();
    }

    @Override
    public void detach() {
        // Detaching twice or before attaching does nothing.
        if (services == null) {
            return;
        }
        AttachUtils.detach(transition);
        services.unregister(ChartCamera.class);
        services = null;
        chart = null;
    }

    @Override
    public void setServiceLocator(AttachContext locator) {
        // Setting the service locator is the same as attaching to it.
        attachTo(locator);
    }

    @Override
    public void reset() {
        // reset detaches the camera, whereas resetView restores the default view.
        detach();
    }

    @Override
    public boolean isInitialized() {
        return services != null;
    }

    @Override
    public void animatePosition(@NonNull Vector32 position, long duration) {
        // The current target is passed on as the end target, so only the position animates.
        transition.animateTo(position, target, duration);
    }

    @Override
    public void animatePositionAndTarget(@NonNull Vector32 targetPosition, @NonNull Vector32 targetDir, long duration) {
        transition.animateTo(targetPosition, targetDir, duration);
    }

    @Override
    public void setPositionAndTarget(@NonNull Vector32 position, @NonNull Vector32 target) {
        this.position.assign(position);
        this.target.assign(target);
        invalidateCamera();
    }

    /**
     * Back to the default view: the target at the origin, the camera DEFAULT_RADIUS away at the
     * default pitch and yaw, and the default clip planes, ortho size and zoom.
     */
    @Override
    public void resetView() {
        target.assign(0f, 0f, 0f);
        // The target is placed first because orbit puts the position relative to it.
        orbit(DEFAULT_PITCH, DEFAULT_YAW, DEFAULT_RADIUS);
        nearClip = 10f;
        farClip = 30000f;
        orthoWidth = 1000f;
        orthoHeight = 1000f;
        zoomLevel = 1f;
        cameraScale = 1f;
        invalidateCamera();
    }

    /**
     * Places the camera around its target at the given angles (degrees) and distance.
     */
    public final void orbit(float pitch, float yaw, float radius) {
        // Spherical to Cartesian around the target: for the defaults 30, 45 and 1000, cos 30 × sin
        // 45 × 1000 ≈ 612.4, so the offset is about (612.4, 500, 612.4). orbit itself requests no
        // frame; its callers do.
        final double p = Math.toRadians(pitch), y = Math.toRadians(yaw);
        position.assign(
                target.getX() + (float) (radius * Math.cos(p) * Math.sin(y)),
                target.getY() + (float) (radius * Math.sin(p)),
                target.getZ() + (float) (radius * Math.cos(p) * Math.cos(y)));
    }

    public final float getRadius() {
        // The straight-line distance from the target to the position.
        final float dx = position.getX() - target.getX(), dy = position.getY() - target.getY(), dz = position.getZ() - target.getZ();
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    @Override
    public float getPitchAngle() {
        final float radius = getRadius();
        // Reverses orbit's y term: an offset dy of 500 over radius 1000 gives asin 0.5, which is
        // 30 degrees; a zero radius gives 0 instead of dividing by zero.
        return radius == 0f ? 0f : (float) Math.toDegrees(Math.asin((position.getY() - target.getY()) / radius));
    }

    @Override
    public float getYawAngle() {
        // atan2(dx, dz) measures from +Z toward +X, as orbit does; the default dx = dz ≈ 612.4
        // gives 45 degrees, and a position on the target gives 0.
        return (float) Math.toDegrees(Math.atan2(position.getX() - target.getX(), position.getZ() - target.getZ()));
    }

    @Override
    public void setPitchAngle(float pitchAngle) {
        // Yaw and radius are read from the current position before orbit moves it, so only the
        // pitch changes.
        orbit(pitchAngle, getYawAngle(), getRadius());
        invalidateCamera();
    }

    @NonNull
    @Override
    public Vector32 getPosition() {
        // Returns the live vector; changing it moves the camera but requests no frame.
        return position;
    }

    @NonNull
    @Override
    public Vector32 getTarget() {
        return target;
    }

    @Override
    public ProjectionMode getProjectionMode() {
        return projectionMode;
    }

    @Override
    public float getNearClip() {
        return nearClip;
    }

    @Override
    public void setNearClip(float nearCP) {
        nearClip = nearCP;
        invalidateCamera();
    }

    @Override
    public void setFarClip(float farCP) {
        farClip = farCP;
        invalidateCamera();
    }

    @Override
    public float getOrthoWidth() {
        return orthoWidth;
    }

    @Override
    public void setOrthoWidth(float orthoWidth) {
        this.orthoWidth = orthoWidth;
        invalidateCamera();
    }

    @Override
    public float getOrthoHeight() {
        return orthoHeight;
    }

    @Override
    public void setOrthoHeight(float orthoHeight) {
        this.orthoHeight = orthoHeight;
        invalidateCamera();
    }

    @Override
    public void setZoomLevel(float zoomLevel) {
        this.zoomLevel = zoomLevel;
        invalidateCamera();
    }

    @Override
    public float getCameraScale() {
        return cameraScale;
    }

    @Override
    public void setCameraScale(float cameraScale) {
        this.cameraScale = cameraScale;
        invalidateCamera();
    }

    /**
     * Asks the surface for a new frame; while updates are suspended the request waits for the last
     * suspender to be disposed.
     */
    @Override
    public void invalidateCamera() {
        // Before attachTo, chart is null, so setters only store their values.
        if (chart != null && !UpdateSuspenderImpl.isSuspended(this)) {
            chart.invalidateElement();
        }
    }

    /**
     * Hands the position, target, near clip and ortho size to the engine's main camera for the
     * frame being drawn.
     */
    @Override
    public void updateState(SlotKey renderState) {
        // Nothing is handed over while detached; only these five values reach the engine camera
        // here.
        if (chart == null) {
            return;
        }
        final TSRCamera mainCamera = chart.getViewport3D().getWorld().getMainCamera();
        mainCamera.getM_Loc().assign(position);
        mainCamera.getM_At().assign(target);
        mainCamera.setM_NearClip(nearClip);
        mainCamera.setM_OrthoWidth(orthoWidth);
        mainCamera.setM_OrthoHeight(orthoHeight);
    }

    @Override
    public UpdateSuspender getSuspender() {
        // Each call makes a new suspender over this camera.
        return new UpdateSuspenderImpl(this);
    }

    @Override
    public AtomicInteger getUpdateSuspenderCount() {
        return updateSuspenderCount;
    }

    @Override
    public void setSuspender(UpdateSuspender updateSuspender) {
        // Once a suspender finishes, one invalidation makes up for the frame requests held back
        // during suspension.
        if (updateSuspender.isFinished()) {
            invalidateCamera();
        }
    }
}

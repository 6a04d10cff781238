package unnamed;

import androidx.annotation.NonNull;

/**
 * 图表相机接口。
 */
public interface ChartCamera extends SceneElement, SceneController, UpdateSuspendable, SceneComponent, CameraComponent {
    /**
     * 以动画方式将相机移动到指定位置。
     *
     * @param position 类型：{@link Vector32}
     *                 含义：相机应移动到的目标位置
     * @param duration 类型：{@code long}
     *                 含义：动画的持续时间
     */
    void animatePosition(@NonNull Vector32 position,
                         long duration);

    /**
     * 以动画方式将相机移动到指定位置并朝向指定目标。
     *
     * @param targetPosition 类型：{@link Vector32}
     *                       含义：相机位置
     * @param targetDir      类型：{@link Vector32}
     *                       含义：相机目标
     * @param duration       类型：{@code long}
     *                       含义：动画的持续时间
     */
    void animatePositionAndTarget(@NonNull Vector32 targetPosition,
                                  @NonNull Vector32 targetDir,
                                  long duration);

    /**
     * 获取相机的缩放比例。
     *
     * @return 类型：float
     * 含义：相机的缩放比例
     */
    float getCameraScale();

    /**
     * 获取近裁剪平面距离。
     *
     * @return 近裁剪平面的距离。类型：float
     */
    float getNearClip();

    /**
     * 获取相机的俯仰角。
     *
     * @return 类型：float
     */
    float getPitchAngle();

    /**
     * 获取相机的位置。
     *
     * @return 相机的位置
     */
    @NonNull
    Vector32 getPosition();

    /**
     * Height of the orthographic projection, as set through setOrthoHeight.
     */
    float getOrthoHeight();

    /**
     * Width of the orthographic projection, as set through setOrthoWidth.
     */
    float getOrthoWidth();

    /**
     * The point the camera faces. setPositionAndTarget sets it at once, and
     * animatePositionAndTarget moves it over the given duration.
     */
    @NonNull
    Vector32 getTarget();

    /**
     * 获取视口。
     *
     * @return 类型：{@link ProjectionMode}
     */
    ProjectionMode getProjectionMode();

    /**
     * 获取相机的偏航角。
     */
    float getYawAngle();

    /**
     * 立即不动画地设置相机到指定的位置和目标。
     *
     * @param position 新位置。类型：{@link Vector32}
     * @param target   新目标。类型：{@link Vector32}
     */
    void setPositionAndTarget(@NonNull Vector32 position, @NonNull Vector32 target);

    /**
     * 重置视角。
     */
    void resetView();

    /**
     * 设置远裁剪平面距离。
     *
     * @param farCP 远裁剪平面距离。类型：float
     */
    void setFarClip(float farCP);

    /**
     * 设置近裁剪平面距离。
     *
     * @param nearCP 近裁剪平面距离。类型：float
     */
    void setNearClip(float nearCP);

    /**
     * 设置正交投影的高度。
     *
     * @param orthoHeight 类型：float
     */
    void setOrthoHeight(float orthoHeight);

    /**
     * 设置正交投影的宽度。
     *
     * @param orthoWidth 类型：float
     */
    void setOrthoWidth(float orthoWidth);

    /**
     * 设置相机的俯仰角。
     *
     * @param pitchAngle 类型：float
     *                   含义：需要设置的俯仰角度
     */
    void setPitchAngle(float pitchAngle);

    /**
     * 设置相机的缩放级别。
     *
     * @param zoomLevel 相机缩放级别。类型：float
     */
    void setZoomLevel(float zoomLevel);

    /**
     * 设置相机的缩放比例。
     *
     * @param cameraScale 相机的缩放比例。类型：float
     */
    void setCameraScale(float cameraScale);

    /**
     * 使相机状态失效。
     */
    void invalidateCamera();

    /**
     * Hands the camera's state to the engine for the frame whose render state is given.
     */
    void updateState(SlotKey renderState);
}

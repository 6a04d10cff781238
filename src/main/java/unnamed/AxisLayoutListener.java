package unnamed;

/**
 * 一个可以提供自定义轴布局的侦听器。
 */
public interface AxisLayoutListener {

    /**
     * 布局坐标轴。
     *
     * @param axis 类型：{@link Axis2}
     * @param horizontalAlignment 类型：{@link com.ixvevio.charting.visuals.axes.AxisAlignment}
     * @param verticalAlignment 类型：{@link com.ixvevio.charting.visuals.axes.AxisAlignment}
     */
    void layoutAxes(Axis2 axis, com.ixvevio.charting.visuals.axes.AxisAlignment horizontalAlignment, com.ixvevio.charting.visuals.axes.AxisAlignment verticalAlignment);
}

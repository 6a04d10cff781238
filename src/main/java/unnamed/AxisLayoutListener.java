package unnamed;

/**
 * 一个可以提供自定义轴布局的侦听器。
 */
public interface AxisLayoutListener {

    /**
     * 布局坐标轴。
     *
     * @param axis 类型：{@link Axis2}
     * @param horizontalAlignment 类型：{@link com.ixvevio.charting.visuals.axes.b}
     * @param verticalAlignment 类型：{@link com.ixvevio.charting.visuals.axes.b}
     */
    void layoutAxes(Axis2 axis, com.ixvevio.charting.visuals.axes.b horizontalAlignment, com.ixvevio.charting.visuals.axes.b verticalAlignment);
}

package unnamed;

public interface XAxisProvider extends AxisContainer, ChartElement
{
    Axis2 getXAxis();
}

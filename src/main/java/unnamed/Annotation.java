/*
 * The contract a chart annotation fulfils: axis ids and the axes they resolve to, four position
 * values, selection and editability, the placement surface and a request to redraw.
 */
package unnamed;

import com.ixvevio.charting.visuals.annotations.AnnotationPlacement;

/**
 * A chart annotation: placed by data values (x1, y1, x2, y2) on the axes its ids name, drawn on
 * the surface its placement picks.
 */
public interface Annotation extends SceneController, UpdateSuspendable {
    String getXAxisId();

    String getYAxisId();

    void setXAxisId(String axisId);

    void setYAxisId(String axisId);

    Axis2 getXAxis();

    Axis2 getYAxis();

    /**
     * Called by the chart before drawing, with the axes the ids resolve to.
     */
    void assignAxes(Axis2 xAxis, Axis2 yAxis);

    /**
     * Any Comparable is accepted; whether an axis can place that type is up to the implementation.
     */
    void setX1(Comparable value);

    void setY1(Comparable value);

    void setX2(Comparable value);

    void setY2(Comparable value);

    boolean isSelected();

    /**
     * A selected annotation shows its grips on the adorner layer.
     */
    void setSelected(boolean selected);

    boolean getIsEditable();

    void setIsEditable(boolean editable);

    /**
     * Editable and still listed by its parent surface.
     */
    boolean isEditing();

    AnnotationPlacement getAnnotationSurface();

    /**
     * AnnotationCollection calls this on every annotation it holds whenever it redraws them.
     */
    void invalidateView();
}

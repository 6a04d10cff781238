package unnamed;

public interface ModifierEventListener extends ChartEventListener {
    /**
     * Receives the Axis2 that the event concerns.
     */
    void onEvent(Axis2 xAxisSide);
}

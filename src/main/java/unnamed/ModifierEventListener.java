package unnamed;

public interface ModifierEventListener extends ChartEventListener {
    /**
     * Receives the XAxisCore that the event concerns.
     */
    void onEvent(XAxisCore xAxisSide);
}

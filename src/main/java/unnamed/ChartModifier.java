/*
 * Adds three setters to the contracts it extends: whether the modifier is on, whether it takes
 * touches already handled, and its event group.
 */
package unnamed;

/**
 * A chart modifier: attached to the services of a surface, styled by its theme and given the
 * touches of the surface it is registered for.
 */
public interface ChartModifier extends SceneController, Styleable, GroupedTarget {
    void setEnabled(boolean enabled);

    void setReceiveHandledEvents(boolean receiveHandledEvents);

    void setEventGroup(String eventGroup);
}

/*
 * Adds only the group name; targets that return equal names share events.
 */
package unnamed;

/**
 * A motion target that shares its events with the targets of the same event group, across
 * sources.
 */
public interface GroupedTarget extends MotionTarget {
    String getEventGroup();
}

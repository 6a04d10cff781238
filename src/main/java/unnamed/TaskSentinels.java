/*
 * Exposes two shared Label instances as named markers through static fields and matching static
 * getters.
 */
package unnamed;

public final class TaskSentinels {
    public static final Label removedTask = new Label("REMOVED_TASK");
    public static final Label closedEmpty = new Label("CLOSED_EMPTY");

    public static final Label getClosedEmpty() {
        return closedEmpty;
    }

    public static final Label getRemovedTask() {
        return removedTask;
    }
}

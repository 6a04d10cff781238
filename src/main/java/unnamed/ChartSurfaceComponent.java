/*
 * Joins ChartLifecycle, UpdateSuspendable and ServiceProvider into one type with no members of its
 * own.
 */
package unnamed;

public interface ChartSurfaceComponent extends ChartLifecycle, UpdateSuspendable, ServiceProvider {
}

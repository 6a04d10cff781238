/*
 * Joins ViewAttacher and LayoutRectHolder into one type and adds no members of its own.
 */
package unnamed;

public interface ChartRenderable extends ViewAttacher, LayoutRectHolder {
}

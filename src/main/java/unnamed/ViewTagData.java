package unnamed;

/**
 * What ViewTagUtil stores on a view, under the ViewIds2 tag key.
 */
public interface ViewTagData {
}

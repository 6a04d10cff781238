package unnamed;

/**
 * A title written along a horizontal line.
 */
public class DefaultTitleRenderer extends TextLayoutBase {
}

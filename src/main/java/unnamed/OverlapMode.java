/*
 * Two overlap modes: MaxNonOverlapping and FixedSize.
 */
package unnamed;

public enum OverlapMode {
    MaxNonOverlapping,
    FixedSize
}

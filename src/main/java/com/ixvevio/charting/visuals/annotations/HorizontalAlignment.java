package com.ixvevio.charting.visuals.annotations;

/**
 * Horizontal annotation alignment; ordinal order is Left, Center, Right.
 */
public enum HorizontalAlignment {
  /**
   * Align the annotation to the left
   */
  Left,
  /**
   * Align the annotation to the center
   */
  Center,
  /**
   * Align the annotation to the right
   */
  Right;
}

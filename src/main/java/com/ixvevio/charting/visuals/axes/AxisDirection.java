package com.ixvevio.charting.visuals.axes;

/**
 * Axis orientation choices; Auto is the last constant, ordinal three.
 */
public enum AxisDirection {
  Horizontal,
  Vertical,
  VerticalFlipped,
  /**
   * The axis direction is set automatically
   */
  Auto;
}

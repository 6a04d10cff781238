package com.ixvevio.charting.visuals.axes;

/**
 * Tick label placement relative to the axis; Auto has the last ordinal.
 */
public enum TickLabelPosition {
  /**
   * The label is inside the axis
   */
  Inside,
  /**
   * The label is on the left side
   */
  Left,
  /**
   * The label is on the right side
   */
  Right,
  /**
   * The label is on the top side
   */
  Top,
  /**
   * The label is on the bottom side
   */
  Bottom,
  /**
   * The label position is set automatically
   */
  Auto;
}

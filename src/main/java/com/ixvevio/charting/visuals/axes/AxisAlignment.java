package com.ixvevio.charting.visuals.axes;

/**
 * Side of the chart an axis sits on, or Auto.
 */
public enum AxisAlignment {
  /**
   * The axis for the right side of the chart
   */
  Right,
  /**
   * The axis for the left side of the chart
   */
  Left,
  /**
   * The axis for the top side of the chart
   */
  Top,
  /**
   * The axis for the bottom side of the chart
   */
  Bottom,
  /**
   * The axis alignment is set automatically
   */
  Auto;
}

/*
 * Four scale modes: None, Normalized, E and LogarithmicBase, in declaration order.
 */
package com.ixvevio.charting.visuals.axes;

public enum AxisScaleMode {
  None,
  Normalized,
  E,
  LogarithmicBase;
}

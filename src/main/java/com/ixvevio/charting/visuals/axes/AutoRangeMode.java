/*
 * Three auto-range choices, Once, Always and Never, in declaration order.
 */
package com.ixvevio.charting.visuals.axes;

public enum AutoRangeMode {
  Once,
  Always,
  Never;
}

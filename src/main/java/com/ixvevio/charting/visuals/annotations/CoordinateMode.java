/*
 * Enumerates four coordinate modes: Absolute, Relative, RelativeX and RelativeY.
 */
package com.ixvevio.charting.visuals.annotations;

public enum CoordinateMode {
  Absolute,
  Relative,
  RelativeX,
  RelativeY
}

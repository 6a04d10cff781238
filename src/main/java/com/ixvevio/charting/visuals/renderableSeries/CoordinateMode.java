/*
 * Two-valued choice between absolute and relative coordinates, with no behaviour.
 */
package com.ixvevio.charting.visuals.renderableSeries;

public enum CoordinateMode {
    Absolute,
    Relative,
}

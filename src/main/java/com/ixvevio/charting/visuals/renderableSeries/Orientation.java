/*
 * Picks the error-bar direction: Horizontal runs bars along x, anything else along y.
 */
package com.ixvevio.charting.visuals.renderableSeries;

public enum Orientation {
    Horizontal,
    Vertical,
}

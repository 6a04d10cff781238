/*
 * Two-valued choice between absolute and relative sizing, with no behaviour.
 */
package com.ixvevio.charting.visuals.renderableSeries;

public enum SizeMode {
    Absolute,
    Relative
}

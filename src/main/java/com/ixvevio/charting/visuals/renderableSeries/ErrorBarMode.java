/*
 * Selects which error-bar half DrawingHelper.drawErrorBars draws: high, low or both.
 */
package com.ixvevio.charting.visuals.renderableSeries;

public enum ErrorBarMode {
    High,
    Low,
    Both
}

/*
 * Two-valued choice between closed lines and gaps, carrying no behaviour.
 */
package com.ixvevio.charting.visuals.renderableSeries;

public enum LineGapMode {
    ClosedLines,
    Gaps,
}

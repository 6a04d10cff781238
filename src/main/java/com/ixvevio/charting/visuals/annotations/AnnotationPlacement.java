package com.ixvevio.charting.visuals.annotations;

/**
 * Annotation placement; XAxis and YAxis follow the two chart placements.
 */
public enum AnnotationPlacement {
  /**
   * Annotation placed above chart
   */
  AboveChart,
  /**
   * Annotation placed below chart
   */
  BelowChart,
  XAxis,
  YAxis;
}

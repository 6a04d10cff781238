package com.ixvevio.charting.visuals.annotations;

/**
 * Vertical annotation alignment; ordinal order is Top, Center, Bottom.
 */
public enum VerticalAlignment {
  /**
   * Align the annotation to the top
   */
  Top,
  /**
   * Align the annotation to the center
   */
  Center,
  /**
   * Align the annotation to the bottom
   */
  Bottom;
}

/*
 * Lists eight compass-style placements plus Axis and Auto for annotations.
 */
package com.ixvevio.charting.visuals.annotations;

public enum AnnotationPosition {
  Right,
  TopRight,
  BottomRight,
  Bottom,
  Left,
  TopLeft,
  BottomLeft,
  Top,
  Axis,
  Auto;
}

/*
 * Names marker styles, each paired with an explicit integer code in value.
 */
package com.ixvevio.charting3d.visuals.rendering;

public enum MarkerStyle {
    Default(0),
    Circle(1),
    Square(2),
    Triangle(3);

    public final int value;

    MarkerStyle(int value) {
        this.value = value;
    }
}

/*
 * Names 3D shape types, each paired with an explicit integer code in value.
 */
package com.ixvevio.charting3d.visuals.rendering;

public enum ShapeType {
    Cube(0),
    Sphere(1),
    Pyramid(2),
    Cylinder(3);

    public final int value;

    ShapeType(int value) {
        this.value = value;
    }
}

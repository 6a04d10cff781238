/*
 * Three crosshair kinds: None, Crosshair and Angular.
 */
package unnamed;

public enum CrosshairType {
    None,
    Crosshair,
    Angular;

    CrosshairType() {
    }
}

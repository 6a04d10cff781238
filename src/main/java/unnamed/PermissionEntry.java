/*
 * Holds a single permission name, fixed at construction and never changed.
 */
package unnamed;

/**
 * A runtime permission the example app asks for, by its manifest name.
 */
public class PermissionEntry {
    public final String name;

    public PermissionEntry(String name) {
        this.name = name;
    }
}

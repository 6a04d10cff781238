/*
 * Lists the two scopes, PerScreen and PerPrimitive, that code can select between.
 */
package unnamed;

public enum ModifierScope {
    PerScreen,
    PerPrimitive
}

/*
 * Declares one callback, applyStyle, through which a theme's StyleContext arrives.
 */
package unnamed;

/**
 * Takes its look from a chart theme.
 */
public interface Styleable {
    void applyStyle(StyleContext style);
}

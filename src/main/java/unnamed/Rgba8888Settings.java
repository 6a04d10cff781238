/*
 * Selects an EGL configuration by passing fixed values to the parent constructor.
 */
package unnamed;

public class Rgba8888Settings extends EglConfigChooser {
    
    public Rgba8888Settings() {
        super(1, 8, 8, 8, 8, 16, 0);
    }
}

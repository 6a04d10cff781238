/*
 * A styleable element that reports the 3D surface it belongs to and its Android Context.
 */
package unnamed;

import android.content.Context;

/**
 * An element of a 3D surface: the surface it belongs to, its context and its style.
 */
public interface LayoutableElement extends Styleable {
    SceneChart getParentSurface();

    Context getContext();
}

/*
 * Declares a single method, forwardRender, that a surface implements.
 */
package unnamed;

/**
 * What a viewport manager may ask of any chart surface it is attached to: a new render.
 */
public interface SurfaceContract {
    void forwardRender();
}

/*
 * Lets a camera register in a 3D surface's services and leave them again.
 */
package unnamed;

/**
 * A camera that joins the services of the 3D surface it views and leaves them again.
 */
public interface CameraComponent {
    void attachTo(AttachContext services);

    void detach();
}

/*
 * Abstract controller that takes its Axis2 model from a service container. setServiceLocator looks
 * the model up, marks the controller attached and calls bindModel, while reset calls clearModel
 * and then drops the model and the attached flag. release only calls clearModel, and isInitialized
 * reports the attached flag.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class PresenterFragment extends BitmapBase implements SceneController, Releasable {
    public Axis2 model;
    public boolean attached;

    @Override
    public void reset() {
        clearModel();
        model = null;
        attached = false;
    }

    /**
     * Clears model
     */
    public abstract void clearModel();

    /**
     * Binds model to controller
     *
     * @param model model to bind
     */
    public abstract void bindModel(@NonNull Axis2 model);

    @Override
    public void setServiceLocator(@NonNull AttachContext serviceContainer) {
        this.model = serviceContainer.<Axis2>getService(Axis2.class);
        this.attached = true;
        bindModel(model);
    }

    @Override
    public void release() {
        clearModel();
    }

    @Override
    public final boolean isInitialized() {
        return attached;
    }
}

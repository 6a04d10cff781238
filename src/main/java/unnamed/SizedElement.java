package unnamed;

/**
 * The base class for a disposable object that has width and height properties.
 */
public abstract class SizedElement
        extends ResourceBase
        implements Sized {
    public int width;
    public int height;

    //#region IDisposable

    public void refresh() {
        // Refreshing only disposes; nothing is rebuilt here.
        dispose();
    }

    //#endregion

    //#region Public Methods

    /**
     * Gets the Height of the disposable object
     *
     * @return the Height.
     */
    public final int getHeight() {
        return height;
    }

    /**
     * Gets the Width of the disposable object
     *
     * @return the Width.
     */
    public final int getWidth() {
        return width;
    }

    /**
     * Sets the dimensions of the disposable object
     *
     * @param width  the Width
     * @param height the Height
     */
    public final void setDimensions(int width, int height) {
        // Stored without validation, so zero or negative sizes are kept as given.
        this.width = width;
        this.height = height;
    }

//#endregion
}

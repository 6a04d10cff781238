package unnamed;

/**
 * A 3D point marker. A non-null selectedModifier marks this as attached. Its colour and size share
 * one change handler bound to this, starting at -1 and 1.0.
 */
public abstract class AnimatedModifierBase extends ResourceBase implements SceneController, InvalidatableElement {
    public final MarkerType owner;
    public ChartSurface2 selectedModifier;
    public final IntProperty color;
    public final FloatProperty size;

    public AnimatedModifierBase(MarkerType owner) {
        PropertyChangeHandler impl = new PropertyChangeHandler(this);
        this.color = new RefreshAdapter(impl, -1);
        this.size = new FloatPropertyImpl(impl, 1.0F);
        this.owner = owner;
    }

    /**
     * A marker without engine objects of its own has nothing to free.
     */
    @Override
    public void dispose() {
    }

    @Override
    public void reset() {
        this.selectedModifier = null;
    }

    @Override
    public final boolean isInitialized() {
        return this.selectedModifier != null;
    }

    public final int getColor() {
        return this.color.getValue();
    }

    public final float getSize() {
        return this.size.getValue();
    }

    public final void setColor(int value) {
        this.color.setValue(value);
    }

    public final void setSize(float value) {
        this.size.setValue(value);
    }

    @Override
    public void invalidateLayout() {

    }

    @Override
    public void invalidateElement() {
        // Invalidation is silently dropped while not attached.
        if (this.selectedModifier != null) {
            this.selectedModifier.invalidateElement();
        }

    }

    @Override
    public void setServiceLocator(AttachContext w) {
        ChartSurface2 selectedModifier = w.getService(ChartSurface2.class);
        if (this.selectedModifier != selectedModifier) {
            this.selectedModifier = selectedModifier;
        }

    }
}

/*
 * Contract for a node of the visual tree. Besides its parent, attachment, visibility and opacity
 * state, it keeps separate attached and detached listener registrations and takes services from an
 * AttachContext. It also creates an animator and exposes getUpdateSuspenderCount as an
 * AtomicInteger.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * An element of a visual tree: a parent, visibility, activation and opacity, listeners told when
 * it shows or activates, services, and updates that can be suspended.
 */
public interface VisualElement extends UpdateSuspendable, ServiceProvider {
    void dispose();

    void invalidate();

    void onChildAttached(UpdateSuspender node);

    UpdateSuspender createAnimator();

    void addAttachedListener(ElementListener listener);

    void removeAttachedListener(ElementListener listener);

    void addDetachedListener(ElementListener listener);

    void removeDetachedListener(ElementListener listener);

    void setParent(ElementContainer parent);

    ElementContainer getParent();

    boolean hasServices();

    void addService(AttachContext parentServices);

    void setAttached(boolean attached);

    boolean isAttached();

    void setVisible(boolean visible);

    boolean isVisible();

    void setOpacity(float opacity);

    float getOpacity();

    AtomicInteger getUpdateSuspenderCount();
}

/*
 * Base scene element that holds a parent link, an opacity property, visibility and activation
 * flags, two listener lists and a service registry. A visibility change notifies the attached
 * listeners and then invalidates. An activation change adds the node to its parent when it turns
 * true and removes it when it turns false, then invalidates, then notifies the detached listeners.
 * setParent moves the node between parents only while it is active, so the node is in a parent's
 * element list only when it is both linked and active. The constructor registers the node in its
 * own registry as VisualElement, and dispose resets that registry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SceneNode implements VisualElement {
  public ElementContainer parent;

  public final ChangeNotifier stateMachine = new ChangeNotifier(this);

  public final FloatProperty opacityAnimator = new FloatPropertyImpl(stateMachine, 1.0F);

  // Notifies the attached listeners whenever the visibility changes.
  public final ObservableFlag visibility = new ListenerAdapter(() -> {
    notifyListeners( this.attachedListeners);
    invalidate();
  }, true);

  // Adds this node to or removes it from its parent whenever the activation changes.
  public final ObservableFlag activation = new ChangeAwareFlag((boolean oldValue, boolean newValue) -> {
      ElementContainer currentParent = getParent();
      if(currentParent != null) {
          if(newValue) {
            currentParent.addElement(this);
          } else {
            currentParent.removeElement(this);
          }
      }
      invalidate();
    notifyListeners( this.detachedListeners);
  }, false);

  public final ArrayList<ElementListener> attachedListeners= new ArrayList<>();

  public final ArrayList<ElementListener> detachedListeners = new ArrayList<>();

  public final ServiceLocator serviceRegistry = new ServiceLocator();

  /**
   * getUpdateSuspenderCount returns this same counter, so callers change the node's own count.
   */
  public final AtomicInteger updateSuspenders = new AtomicInteger();

  /**
   * Creates a new instance.
   */
  public SceneNode() {
    serviceRegistry.register(VisualElement.class, this);
  }

  @Override
  public void dispose() {
    serviceRegistry.reset();
  }

  @Override
  public void onChildAttached(UpdateSuspender node) {
    invalidate();
  }

  /**
   * True while updates are suspended: the series then drop invalidations and do not draw.
   */
  public final boolean isSuspended() {
    return UpdateSuspenderImpl.isSuspended(this);
  }

  @Override
  public final UpdateSuspender createAnimator() {
    return new UpdateSuspenderImpl(this);
  }

  @Override
  public final void addAttachedListener(ElementListener listener) {
    Preconditions.checkNotNull(listener, "listener");
    synchronized (this) {
      // Duplicates are skipped, so a listener added twice is still called once for each change.
      if (!attachedListeners.contains(listener))
        attachedListeners.add(listener);
    }
  }

  @Override
  public final synchronized void removeAttachedListener(ElementListener listener) {
    attachedListeners.remove(listener);
  }

  @Override
  public final void addDetachedListener(ElementListener listener) {
    Preconditions.checkNotNull(listener, "listener");
    synchronized (this) {
      if (!detachedListeners.contains(listener))
        detachedListeners.add(listener);
    }
  }

  @Override
  public final synchronized void removeDetachedListener(ElementListener listener) {
    detachedListeners.remove(listener);
  }

  @Override
  public final void setOpacity(float opacity) {
    opacityAnimator.setValue(opacity);
  }

  @Override
  public final void setParent(ElementContainer newParent) {
    // The same parent returns early, so no remove, add or invalidate happens.
    if (parent == newParent)
      return;
    // Only active nodes sit in a parent's element list, so for an inactive node only the link
    // changes.
    boolean active = activation.getValue();
    if (parent != null && active)
      parent.removeElement(this);
    parent = newParent;
    if (parent != null && active)
      parent.addElement(this);
    invalidate();
  }


  @Override
  public final ElementContainer getParent() {
    return parent;
  }

  @Override
  public final boolean hasServices() {
    return serviceRegistry.isInitialized();
  }

  @Override
  public final AttachContext getServices() {
    return serviceRegistry;
  }

  @Override
  public void addService(AttachContext subRegistry) {
    serviceRegistry.setServiceLocator(subRegistry);
  }

  /**
   * The loop is synchronized on the node, the lock the add and remove methods use, so other
   * threads calling them wait until it ends.
   */
  public final synchronized void notifyListeners( ArrayList<ElementListener> listeners) {
    // The size is read once, so a listener added by a listener during this pass is not called
    // until the next change.
    for (int i = 0, e = listeners.size(); i < e; i++)
      listeners.get(i).onChanged(this);
  }

  @Override
  public final AtomicInteger getUpdateSuspenderCount() {
    return updateSuspenders;
  }

  @Override
  public final void setAttached(boolean attached) {
    activation.setValueAndDisableNotify(attached);
  }

  @Override
  public final boolean isAttached() {
    return activation.getValue();
  }

  @Override
  public final void setVisible(boolean visible) {
    visibility.setValueAndDisableNotify(visible);
  }

  @Override
  public final boolean isVisible() {
    return visibility.getValue();
  }

  @Override
  public final float getOpacity() {
    return opacityAnimator.getValue();
  }
}

/*
 * Connects an observable source collection to change listeners such as the legend. Any change to
 * the current source fires notifyDataChanged on every listener. notifyLayoutChanged has no trigger
 * here and must be called from outside. The constructor installs an empty collection, so getSource
 * returns non-null until setSource(null) is called.
 */
package com.ixvevio.charting.visuals.legend;

import java.util.ArrayList;

import unnamed.CollectionChangedEventArgs;
import unnamed.CollectionObserver;
import unnamed.LegendItemFactory;
import unnamed.ObservableCollection;

public abstract class LegendAdapter<TSource> {
  /**
   * Initialised as a field so that it exists before the constructor's setSource call subscribes
   * it.
   */
  public final CollectionObserver<TSource> sourceListener = new CollectionObserver<TSource>() {
    @Override
    public void onCollectionChanged(ObservableCollection<TSource> sender, CollectionChangedEventArgs<TSource> e) {
      notifyDataChanged();
    }
  };
  public final ArrayList<ChangeListener> listeners = new ArrayList<ChangeListener>();
  public ObservableCollection<TSource> source;
  public final LegendItemFactory itemFactory;

  public LegendAdapter(LegendItemFactory itemFactory) {
    this.itemFactory = itemFactory;
    setSource(new ObservableCollection<TSource>());
  }

  public final ObservableCollection<TSource> getSource() {
    return source;
  }

  public final void notifyDataChanged() {
    // Listeners are called while the list's lock is held, so add and remove calls from other
    // threads wait until notification ends.
    synchronized (listeners) {
      for (int i = 0, size = listeners.size(); i < size; i++) {
        listeners.get(i).onDataChanged();
      }
    }
  }

  public final void notifyLayoutChanged() {
    synchronized (listeners) {
      for (int i = 0, size = listeners.size(); i < size; i++) {
        listeners.get(i).onLayoutChanged();
      }
    }
  }

  public final void addListener(ChangeListener listener) {
    synchronized (listeners) {
      listeners.add(listener);
    }
  }

  public final void setSource(ObservableCollection<TSource> value) {
    if (source == value) {
      return;
    }
    if (source != null) {
      source.removeObserver(sourceListener);
    }
    source = value;
    if (source != null) {
      source.addObserver(sourceListener);
    }
    // Fires on every real change of source, including a change to null; during construction the
    // listener list is still empty, so no listener is notified.
    notifyDataChanged();
  }

  public final void removeListener(ChangeListener listener) {
    synchronized (listeners) {
      listeners.remove(listener);
    }
  }

  public interface ChangeListener {
    void onDataChanged();

    void onLayoutChanged();
  }
}

/*
 * A LinearLayout legend whose child views mirror the entries of a LegendAdapter source. The legend
 * listens to its adapter. onDataChanged posts itemsUpdate, which adds or removes items through the
 * adapter's item factory to match the source size and then rebinds them all. onLayoutChanged posts
 * valuesUpdate, which only rebinds the existing items. ItemContainer keeps its items list and the
 * legend's child views in step by index, and the orientation, checkbox and marker setters call
 * refresh to queue a layout pass and a full item update.
 */
package com.ixvevio.charting.visuals.legend;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import com.ixvevio.examples.R;

import unnamed.LegendItem;
import unnamed.LegendItemFactory;
import unnamed.LicenseHelper;
import unnamed.ObservableCollection;
import unnamed.StyleContext;
import unnamed.Styleable;
import unnamed.UiThread;

public class IxveVioLegend extends LinearLayout implements Styleable, LegendAdapter.ChangeListener {
  /**
   * Items are kept in the same order as the legend's child views, and removeItem relies on item
   * index equaling child index, so other children must not be added to this layout.
   */
  public final ItemContainer itemContainer = new ItemContainer(this);
  public LegendAdapter adapter;
  /**
   * Set only while an adapter is attached; it holds a ValuesUpdater, whose run resizes and rebinds
   * the items.
   */
  public Runnable itemsUpdate;
  /**
   * Holds an ItemsUpdater, whose run only rebinds the existing items without changing their count.
   */
  public Runnable valuesUpdate;
  public Runnable layoutRunnable;
  public boolean showCheckboxes = true;
  public boolean showSeriesMarkers = true;
  /**
   * Stores the raw value given to setLegendOrientation, which may differ from the LinearLayout
   * orientation actually applied.
   */
  public int legendOrientation = VERTICAL;
  public int theme = LicenseHelper.DEFAULT_THEME;

  public IxveVioLegend(Context context) {
    super(context);
    init(context);
  }

  public IxveVioLegend(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
    readStyle(context, attrs, 0, 0);
  }

  public static LegendAdapter getAdapterOf(IxveVioLegend legend) {
    return legend.adapter;
  }

  @Override
  public final void onDataChanged() {
    // Null when no adapter is attached, in which case data changes are ignored.
    if (itemsUpdate != null) {
      UiThread.post(itemsUpdate);
    }
  }

  @Override
  public final void onLayoutChanged() {
    if (valuesUpdate != null) {
      UiThread.post(valuesUpdate);
    }
  }

  public final void refresh() {
    // layoutRunnable goes to this view's queue first, then a full item update is posted if an
    // adapter is attached.
    post(layoutRunnable);
    onDataChanged();
  }

  public final LegendAdapter getAdapter() {
    return adapter;
  }

  public final int getLegendOrientation() {
    return legendOrientation;
  }

  public final boolean getShowCheckboxes() {
    return showCheckboxes;
  }

  public final boolean getShowSeriesMarkers() {
    return showSeriesMarkers;
  }

  public final int getTheme() {
    return theme;
  }

  public final void init(Context context) {
    setOrientation(LinearLayout.VERTICAL);
    layoutRunnable = new UiThread.LayoutViewRunnable(this);
    LicenseHelper.applyDefaultTheme(this, context);
  }

  public final void readStyle(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IxveVioLegend, defStyle, defStyleRes);
    try {
      // -1 is returned when the attribute is absent, which leaves the vertical orientation set by
      // init.
      int orientation = a.getInt(R.styleable.IxveVioLegend_android_orientation, -1);
      if (orientation >= 0) {
        setOrientation(orientation);
      }
    } finally {
      a.recycle();
    }
  }

  @Override
  public void applyStyle(StyleContext style) {
    // The theme field is assigned here from the style, not in setTheme.
    theme = style.getTheme();
    setBackgroundResource(style.getBackgroundResource());
    refresh();
  }

  /**
   * Setting the same adapter again does nothing; otherwise the old adapter stops notifying this
   * legend before the new one is wired.
   */
  public final void setAdapter(LegendAdapter value) {
    if (adapter == value) {
      return;
    }
    if (adapter != null) {
      adapter.removeListener(this);
      itemsUpdate = valuesUpdate = null;
    }
    adapter = value;
    if (adapter != null) {
      // The new runnables capture the new adapter, but nothing is posted here, so the items update
      // only on the adapter's next notification or on a refresh.
      valuesUpdate = new ItemsUpdater(itemContainer, adapter);
      itemsUpdate = new ValuesUpdater(itemContainer, adapter);
      adapter.addListener(this);
    }
  }

  public final void setLegendOrientation(final int value) {
    if (legendOrientation == value) {
      return;
    }
    legendOrientation = value;
    // Only HORIZONTAL is passed through; any other value, for example 5, is stored as given but
    // lays the legend out vertically.
    setOrientation(value == HORIZONTAL ? HORIZONTAL : VERTICAL);
    refresh();
  }

  public final void setShowCheckboxes(final boolean value) {
    if (showCheckboxes == value) {
      return;
    }
    showCheckboxes = value;
    refresh();
  }

  public final void setShowSeriesMarkers(final boolean value) {
    if (showSeriesMarkers == value) {
      return;
    }
    showSeriesMarkers = value;
    refresh();
  }

  public final void setTheme(int value) {
    if (this.theme == value) {
      return;
    }
    // The theme is applied through LicenseHelper with the current context; this method does not
    // assign the theme field itself.
    LicenseHelper.applyTheme(this, value, getContext());
  }

  public static final class ItemContainer {
    public final IxveVioLegend legend;
    public final ArrayList<LegendItem> items = new ArrayList<LegendItem>();

    public ItemContainer(IxveVioLegend legend) {
      this.legend = legend;
    }

    /**
     * Removes the item and the child view at the same index, keeping both lists aligned.
     */
    public final void removeItem(int index) {
      items.remove(index);
      legend.removeViewAt(index);
    }

    public final void addItem(LegendItem item) {
      items.add(item);
      legend.addView(item.getView());
    }

    public final void updateItems(List<?> source) {
      int srcCount = source.size();
      int dstCount = items.size();
      // Example: with 5 items and a source of 3, indices 4 and then 3 are removed; with 2 items
      // and a source of 4, the adapter's factory creates two new items. Either way, every item is
      // then rebound.
      if (srcCount != dstCount) {
        if (srcCount > dstCount) {
          LegendItemFactory factory = getAdapterOf(legend).itemFactory;

          for (int i = dstCount; i < srcCount; i++) {
            addItem(factory.create(legend));
          }
        } else {
          // Removing from the end keeps the lower indices valid as both lists shrink.
          for (int i = dstCount - 1; i >= srcCount; i--) {
            removeItem(i);
          }
        }
      }
      updateValues(source);
    }

    public final void updateValues(List<?> source) {
      try {
        int srcCount = source.size();
        // Binds each source entry to the item at the same index, passing the legend along with the
        // data.
        for (int i = 0; i < srcCount; i++) {
          Object data = source.get(i);
          LegendItem dstItem = items.get(i);
          dstItem.bind(data, legend);
        }
      } finally {
        // The finally block requests layout even if binding throws, so views already rebound are
        // still laid out.
        legend.requestLayout();
      }
    }
  }

  public static abstract class UpdateTask implements Runnable {
    public final ItemContainer itemContainer;
    public final LegendAdapter adapter;

    public UpdateTask(ItemContainer itemContainer, LegendAdapter adapter) {
      this.itemContainer = itemContainer;
      this.adapter = adapter;
    }
  }

  /**
   * Runs updateValues, which only rebinds, and is used for layout-change notifications.
   */
  public static final class ItemsUpdater extends UpdateTask {
    public ItemsUpdater(ItemContainer itemContainer, LegendAdapter adapter) {
      super(itemContainer, adapter);
    }

    @Override
    public void run() {
      ObservableCollection<?> source = adapter.getSource();
      if (source != null) {
        itemContainer.updateValues(source);
      }
    }
  }

  /**
   * Runs updateItems, which syncs the count and then rebinds, and is used for data-change
   * notifications.
   */
  public static final class ValuesUpdater extends UpdateTask {
    public ValuesUpdater(ItemContainer itemContainer, LegendAdapter adapter) {
      super(itemContainer, adapter);
    }

    @Override
    public void run() {
      ObservableCollection<?> source = adapter.getSource();
      if (source != null) {
        itemContainer.updateItems(source);
      }
    }
  }

}

package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StyleRes;

import java.util.Collection;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.OnSelectionChangedListener;

/**
 * Describes a parcelable date-selection model with selection type S. It reports a title, a theme,
 * whether the selection is complete and the current selection as single days or day ranges. It
 * accepts timestamps through select and builds its own input view, wired to calendar constraints
 * and a selection listener.
 */
public interface DateSelector<S> extends Parcelable {

  String getTitle(Context context);

  @StyleRes
  int getDefaultThemeResId(Context context);

  /** Returns whether the selection is complete. */
  boolean isSelectionComplete();

  /** Returns the current selection. */
  S getSelection();

  /**
   * The selection viewed as individual day timestamps.
   */
  Collection<Long> getSelectedDays();

  /**
   * The selection viewed as ranges, each a pair of start and end timestamps.
   */
  Collection<Pair2<Long, Long>> getSelectedRanges();

  /** Updates the current date selection. */
  void select(long timestamp);

  /**
   * Implementations get the listener here so the view they create can report selection changes of
   * type S.
   */
  View createView(
      LayoutInflater inflater,
      ViewGroup root,
      Bundle savedInstanceState,
      CalendarConstraints calendar,
      OnSelectionChangedListener<S> onSelectionChangedListener);
}

/*
 * Leaves the SeekBar start and stop tracking callbacks empty, so subclasses need only implement
 * onProgressChanged.
 */
package unnamed;

import android.widget.SeekBar;

public abstract class SeekBarChangeAdapter implements SeekBar.OnSeekBarChangeListener {
  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }
}

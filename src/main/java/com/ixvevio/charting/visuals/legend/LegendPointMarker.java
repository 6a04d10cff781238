/*
 * An ImageView with no added behavior, offering only the constructor used for XML inflation.
 */
package com.ixvevio.charting.visuals.legend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LegendPointMarker extends ImageView {

  public LegendPointMarker(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}

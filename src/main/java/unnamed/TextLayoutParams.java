/*
 * Plain holder of a label's layout settings, with alignment starting at ALIGN_NORMAL and every
 * padding at 0 until set.
 */
package unnamed;

import android.text.Layout;

/**
 * How a label's text is laid out: its alignment, as a Layout alignment and as a Gravity value, and
 * the padding around it in pixels.
 */
public class TextLayoutParams {
    public Layout.Alignment layoutAlignment = Layout.Alignment.ALIGN_NORMAL;
    public int alignmentValue;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
}

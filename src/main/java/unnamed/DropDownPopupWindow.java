/*
 * A PopupWindow that reads overlapAnchor and popupBackground from the AppCompat PopupWindow
 * styleable when it is constructed. From API 21 the overlap setting goes to PopupWindowCompat.
 * Below API 21 the flag is only stored, and each showAsDropDown and update shifts the y offset up
 * by the anchor's height so that the popup covers the anchor.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;
import androidx.appcompat.R;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.widget.PopupWindowCompat;

public class DropDownPopupWindow extends PopupWindow {

    /**
     * Below API 21, overlapping the anchor is emulated by shifting the y offset. From 21,
     * PopupWindowCompat sets it.
     */
    public static final boolean ANCHOR_FIX_NEEDED = Build.VERSION.SDK_INT < 21;

    public boolean anchorOffsetEnabled;

    public DropDownPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.PopupWindow, defStyleAttr, defStyleRes);

        // Only an explicit attribute changes the overlap; when the attribute is absent, the
        // platform default is left in place.
        if (typedArray.hasValue(R.styleable.PopupWindow_overlapAnchor)) {
            applyOverlapAnchor(typedArray.getBoolean(R.styleable.PopupWindow_overlapAnchor, false));
        }

        setBackgroundDrawable(typedArray.getDrawable(R.styleable.PopupWindow_android_popupBackground));

        // Recycled after the last read, so the typed array must not be used afterwards.
        typedArray.recycle();
    }

    // On old platforms overlapping the anchor is emulated by shifting the y offset.
    public final void applyOverlapAnchor(boolean overlapAnchor) {
        if (ANCHOR_FIX_NEEDED) {
            this.anchorOffsetEnabled = overlapAnchor;
        } else {
            PopupWindowCompat.setOverlapAnchor(this, overlapAnchor);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        // Example: with a 48 px tall anchor, a yOffset of 0 becomes -48, which puts the popup's
        // top at the anchor's top.
        super.showAsDropDown(anchor, xOffset, ANCHOR_FIX_NEEDED && anchorOffsetEnabled ? yOffset - anchor.getHeight() : yOffset);
    }

    @Override
    public void showAsDropDown(View anchor, int xOffset, int yOffset, int gravity) {
        super.showAsDropDown(anchor, xOffset, ANCHOR_FIX_NEEDED && anchorOffsetEnabled ? yOffset - anchor.getHeight() : yOffset, gravity);
    }

    @Override
    public void update(View anchor, int xOffset, int yOffset, int width, int height) {
        // update applies the same shift as show, so an update keeps the popup in the same place
        // over the anchor.
        super.update(anchor, xOffset, ANCHOR_FIX_NEEDED && anchorOffsetEnabled ? yOffset - anchor.getHeight() : yOffset, width, height);
    }
}

/*
 * Pairs a StaticLayout with its layout parameters in reusable wrappers taken from a shared pool.
 * obtain fills a pooled wrapper with a layout as wide as the text needs. The size getters add the
 * params' padding to the layout's size, and recycle or recycleAll hand wrappers back to the pool.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.List;

public final class PooledTextLayout implements ISeries {
    public static final ObjectPool<PooledTextLayout> pool = new ObjectPool<PooledTextLayout>(new TypeFactory<PooledTextLayout>() {
        @Override
        public PooledTextLayout create() {
            return new PooledTextLayout();
        }
    });

    public StaticLayout layout;
    public TextLayoutParams params;

    public PooledTextLayout() {
    }

    public static PooledTextLayout obtain(CharSequence text, TextPaint paint, TextLayoutParams params) {
        PooledTextLayout layoutWrapper = pool.acquire();

        // The width is the ceiling of the text's desired width, so the widest line fits without
        // breaking; a desired width of 40.2 gives 41.
        int layoutWidth = (int)Math.ceil(Layout.getDesiredWidth(text, paint));
        @SuppressWarnings("deprecation")
        StaticLayout staticLayout = new StaticLayout(text, paint, layoutWidth, params.layoutAlignment, 1, 0, false);
        layoutWrapper.layout = staticLayout;
        layoutWrapper.params = params;
        return layoutWrapper;
    }

    public static void recycleAll(List<PooledTextLayout> layouts) {
        for (int i = 0, size = layouts.size(); i < size; i++) {
            recycle(layouts.get(i));
        }
        // The list is emptied so the caller keeps no references to wrappers that were already
        // handed back.
        layouts.clear();
    }

    public static void recycle(PooledTextLayout layout) {
        pool.release(layout);
    }

    public final int getAlignmentValue() {
        return params.alignmentValue;
    }

    @Override
    public void clear() {
        // After this, the getters that read layout or params fail until obtain fills them again.
        layout = null;
        params = null;
    }

    public final float getTotalWidth() {
        // With paddings 4 and 6 and a layout width of 41, the total is 51.
        return params.paddingLeft + getLayoutWidth() + params.paddingRight;
    }

    public final float getTotalHeight() {
        return params.paddingTop + getLayoutHeight() + params.paddingBottom;
    }

    public final int getPaddingLeft() {
        return params.paddingLeft;
    }

    public final int getPaddingTop() {
        return params.paddingTop;
    }

    public final int getPaddingRight() {
        return params.paddingRight;
    }

    public final int getPaddingBottom() {
        return params.paddingBottom;
    }

    public final float getLayoutWidth() {
        return layout.getWidth();
    }

    public final float getLayoutHeight() {
        return layout.getHeight();
    }

    public final StaticLayout getLayout() {
        return layout;
    }

}

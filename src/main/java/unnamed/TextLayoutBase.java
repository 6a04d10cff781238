/*
 * Keeps one StaticLayout of an axis title and draws it through an offscreen target. measure
 * compares the axis's title and style with the ones last seen and rebuilds the layout only when
 * one changed. getDesiredWidth and getDesiredHeight then report its size, and arrange stores the
 * rect it is given. drawAxis renders drawRotated into a target of that rect's size and copies it
 * to the rect's corner. invalidateAxis and dispose drop the layout, so the next measure builds it
 * again.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

/**
 * An axis title as one text layout in the axis's title style. It is drawn into a bitmap of its
 * rect through drawRotated, which subclasses turn.
 */
public abstract class TextLayoutBase implements AxisTitleRenderer {
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final Rect layoutRect = new Rect();
    public CharSequence text;
    public FontStyle style;
    public StaticLayout layout;

    /**
     * A null layout forces a rebuild even for an unchanged title, whether it comes from a fresh
     * object, invalidateAxis or dispose.
     */
    @Override
    public void measure(Axis2 axis) {
        CharSequence newText = axis.getAxisTitle();
        FontStyle newStyle = axis.getTitleStyle();
        if (layout == null || !TextUtils.equals(text, newText) || !Objects.equals(style, newStyle)) {
            CharSequence oldText = text;
            text = newText;
            style = newStyle;
            onTextChanged(oldText, newStyle);
        }
    }

    /**
     * The style is applied to the shared paint before the rebuild, because the layout measures
     * with that paint; a null style leaves the paint as it was, and rebuildLayout then drops the
     * layout.
     */
    public void onTextChanged(CharSequence oldText, FontStyle modifiedBy) {
        if (modifiedBy != null) {
            modifiedBy.applyTo(paint);
        }
        rebuildLayout(0, 0);
    }

    /**
     * A single line as wide as the text needs; no layout for an empty title or without a style.
     */
    @SuppressWarnings("deprecation")
    public void rebuildLayout(int width, int height) {
        // A disabled style counts like a missing one, so the title takes no room and both size
        // getters return 0.
        if (TextUtils.isEmpty(text) || style == null || !style.enabled) {
            layout = null;
            return;
        }
        // width is only a lower bound: with width 0, as onTextChanged passes it, a title measuring
        // 87.3 px gets a layout 88 px wide.
        int textWidth = Math.max(width, (int) Math.ceil(Layout.getDesiredWidth(text, paint)));
        // This StaticLayout constructor is deprecated, hence the suppressed warning; multiplier 1
        // and extra 0 keep the font's own line spacing, and false leaves the font padding out of
        // the height.
        layout = new StaticLayout(text, paint, textWidth, Layout.Alignment.ALIGN_CENTER, 1, 0, false);
    }

    public int getLayoutWidth() {
        return layout != null ? layout.getWidth() : 0;
    }

    public int getLayoutHeight() {
        return layout != null ? layout.getHeight() : 0;
    }

    @Override
    public int getDesiredWidth() {
        return getLayoutWidth();
    }

    @Override
    public int getDesiredHeight() {
        return getLayoutHeight();
    }

    /**
     * The room along the text's line, in which the text is centred.
     */
    public int getTextRoom() {
        return layoutRect.width();
    }

    /**
     * Only the rect is kept and the layout is not rebuilt for it, so the text keeps its measured
     * width and drawRotated centres it in the rect's width.
     */
    @Override
    public void arrange(Rect rect, Axis2 axis) {
        layoutRect.set(rect);
    }

    @Override
    public void invalidateAxis() {
        layout = null;
    }

    /**
     * Nothing is drawn without a layout or with an empty rect; otherwise the target is sized
     * exactly to the rect, so the bitmap covers it pixel for pixel.
     */
    @Override
    public void drawAxis(RenderContext renderContext, BrushFactory brushFactory) {
        if (layout == null || layoutRect.isEmpty()) {
            return;
        }
        RenderTarget target = brushFactory.createGrid(layoutRect.width(), layoutRect.height());
        try {
            renderContext.drawCanvas(target, this::drawRotated);
            renderContext.drawBitmap(target, layoutRect.left, layoutRect.top);
        } finally {
            // In finally, so the target is released even if drawing throws.
            target.dispose();
        }
    }

    /**
     * Needs a non-null layout, which drawAxis checks before handing this method over.
     */
    public void drawRotated(Canvas canvas) {
        canvas.save();
        // Centres horizontally only: with 200 px of room and a 120 px layout the text starts at
        // 40, and a layout wider than the room gets a negative shift and overhangs both sides
        // equally. save and restore keep the shift from reaching later drawing on the canvas.
        canvas.translate((getTextRoom() - layout.getWidth()) / 2f, 0);
        layout.draw(canvas);
        canvas.restore();
    }

    /**
     * Only the layout is released; paint, rect, text and style stay, so a later measure sees the
     * null layout and rebuilds it.
     */
    @Override
    public void dispose() {
        layout = null;
    }
}

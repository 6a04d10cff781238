/*
 * Adds tick mark drawing and tick tinting to a SeekBar on top of ProgressDrawableTiler. applyStyle
 * reads the thumb, the tick mark and the tick tint attributes, then tints the tick. The remaining
 * methods serve the seek bar's drawing and state changes, keeping the tick drawable in step with
 * the seek bar's drawable state and callback.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;
import androidx.appcompat.R;
import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.widget.DrawableUtils;
import androidx.core.view.ViewCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class SeekBarCompatHelper extends ProgressDrawableTiler {

    public final SeekBar seekBar;
    public Drawable tickMark;
    public ColorStateList tickTintList = null;
    public PorterDuff.Mode tickTintMode = null;
    /**
     * These flags separate "attribute given" from "no value", so only tints actually set are
     * applied.
     */
    public boolean hasTickTintList = false;
    public boolean hasTickTintMode = false;

    public SeekBarCompatHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    public void applyStyle(AttributeSet attrs, int defStyle) {
        super.applyStyle(attrs, defStyle);

        Context context = seekBar.getContext();
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attrs,
                R.styleable.AppCompatSeekBar, defStyle, 0);
        ViewCompat.saveAttributeDataForStyleable(seekBar, seekBar.getContext(),
                R.styleable.AppCompatSeekBar, attrs, a.getWrappedTypeArray(),
                defStyle, 0);

        // The thumb is replaced only when a drawable was resolved; otherwise the seek bar keeps
        // its own.
        Drawable drawable = a.getDrawableIfKnown(R.styleable.AppCompatSeekBar_android_thumb);
        if (drawable != null) {
            seekBar.setThumb(drawable);
        }

        // The tint flags are not read yet here, so the tick is tinted again at the end of this
        // method.
        setTickMark(a.getDrawable(R.styleable.AppCompatSeekBar_tickMark));

        if (a.hasValue(R.styleable.AppCompatSeekBar_tickMarkTintMode)) {
            // An unrecognised mode value keeps the current mode, which is null unless it was set
            // earlier.
            tickTintMode = DrawableUtils.parseTintMode(a.getInt(
                    R.styleable.AppCompatSeekBar_tickMarkTintMode, -1), tickTintMode);
            hasTickTintMode = true;
        }
        if (a.hasValue(R.styleable.AppCompatSeekBar_tickMarkTint)) {
            tickTintList = a.getColorStateList(R.styleable.AppCompatSeekBar_tickMarkTint);
            hasTickTintList = true;
        }
        a.recycle();

        applyTickTint();
    }

    /**
     * Tints a mutated, wrapped drawable so the tint does not reach other users of the same
     * drawable's shared state. It does nothing when no tint was given.
     */
    public final void applyTickTint() {
        if (tickMark != null && (hasTickTintList || hasTickTintMode)) {
            tickMark = DrawableCompat.wrap(tickMark.mutate());
            if (hasTickTintList) {
                DrawableCompat.setTintList(tickMark, tickTintList);
            }
            if (hasTickTintMode) {
                DrawableCompat.setTintMode(tickMark, tickTintMode);
            }
            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }
        }
    }

    /**
     * Draws max+1 ticks from the left padding to the right end of the track. With width 220,
     * padding 10 on each side and max 4, spacing is 50 and ticks sit at x = 10, 60, 110, 160, 210.
     * Nothing is drawn when max is 1 or less. A negative intrinsic size gives half-extent 1.
     */
    public void drawTickMarks(Canvas canvas) {
        if (tickMark != null) {
            final int count = seekBar.getMax();
            if (count > 1) {
                int w = tickMark.getIntrinsicWidth();
                int h = tickMark.getIntrinsicHeight();
                int halfW = w >= 0 ? w / 2 : 1;
                int halfH = h >= 0 ? h / 2 : 1;
                tickMark.setBounds(-halfW, -halfH, halfW, halfH);
                final float spacing = ((float) (seekBar.getWidth() - seekBar.getPaddingLeft()
                        - seekBar.getPaddingRight())) / count;
                final int saveCount = canvas.save();
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
                for (int i = 0; i <= count; i++) {
                    tickMark.draw(canvas);
                    canvas.translate(spacing, 0);
                }
                canvas.restoreToCount(saveCount);
            }
        }
    }

    /**
     * The seek bar is invalidated only when the tick's state actually changed.
     */
    public void updateTickDrawableState() {
        final Drawable tickMark = this.tickMark;
        if (tickMark != null && tickMark.isStateful()
                && tickMark.setState(seekBar.getDrawableState())) {
            seekBar.invalidateDrawable(tickMark);
        }
    }

    public void jumpTickDrawableToCurrentState() {
        if (tickMark != null) {
            tickMark.jumpToCurrentState();
        }
    }

    /**
     * The old tick is detached so it no longer invalidates the seek bar. The new one gets the seek
     * bar as callback, its layout direction, its state and any tint. The seek bar is redrawn even
     * when null is passed.
     */
    public void setTickMark(Drawable tickMark) {
        if (this.tickMark != null) {
            this.tickMark.setCallback(null);
        }
        this.tickMark = tickMark;
        if (tickMark != null) {
            tickMark.setCallback(seekBar);
            DrawableCompat.setLayoutDirection(tickMark, ViewCompat.getLayoutDirection(seekBar));
            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }
            applyTickTint();
        }
        this.seekBar.invalidate();
    }

}

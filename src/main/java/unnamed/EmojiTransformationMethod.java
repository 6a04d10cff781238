/*
 * Wraps another TransformationMethod: getTransformation applies the wrapped transformation first
 * and then runs EmojiCompat processing on the result. A null wrapped method leaves only the emoji
 * step. Focus changes are forwarded to the wrapped method as they are.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.text.EmojiCompat;

/**
 * A {@link TransformationMethod} that applies Emoji filtering to the wrapped {@link TransformationMethod}'s
 * return value.
 */
public class EmojiTransformationMethod implements TransformationMethod {

    @Nullable public final TransformationMethod wrapped;

    public EmojiTransformationMethod(@Nullable TransformationMethod wrapped) {
        this.wrapped = wrapped;
    }

    @Nullable
    public TransformationMethod getWrapped() {
        return wrapped;
    }

    @Nullable
    @Override
    public CharSequence getTransformation(CharSequence source, @NonNull View view) {
        // In edit mode, return the source unchanged.
        if (view.isInEditMode()) {
            return source;
        }

        CharSequence text = source;
        if (wrapped != null) {
            text = wrapped.getTransformation(text, view);
        }
        // If EmojiCompat has not loaded successfully, or the wrapped step returned null, the text
        // is returned without emoji processing.
        if (text != null && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            text = EmojiCompat.get().process(text);
        }
        return text;
    }

    @Override
    public void onFocusChanged(
            @Nullable View view,
            @Nullable CharSequence sourceText,
            boolean focused,
            int direction,
            @Nullable Rect previouslyFocusedRect) {
        // With no wrapped method, focus changes are ignored.
        if (wrapped != null) {
            wrapped.onFocusChanged(
                    view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}

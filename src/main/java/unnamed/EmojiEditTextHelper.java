/*
 * Runs EmojiCompat processing on an EditText as the user types. onTextChanged processes the edited
 * range when the load state is 1. When the state is 0 or 3 it instead registers a lazily created
 * init callback, which holds the EditText only weakly and later reprocesses the whole editable
 * through processEditText. setEnabled switches this work on and off, and it reprocesses the full
 * text when turned back on.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Watches edits and hands the inserted range to EmojiCompat.get() for processing while enabled.
 */
public final class EmojiEditTextHelper
        implements TextWatcher {
    public final EditText editText;
    /**
     * When true, processing continues even if EmojiCompat.isConfigured() reports false; see
     * shouldSkipProcessing.
     */
    public final boolean bypassEmojiCompat;
    /**
     * maxEmojiCount and replaceStrategy are passed unchanged to EmojiCompat.process for every
     * edited range.
     */
    public int maxEmojiCount = Integer.MAX_VALUE;
    public int replaceStrategy = 0;
    public EmojiCompat.InitCallback initCallback;
    public boolean enabled;

    public EmojiEditTextHelper(EditText editText, boolean bypassEmojiCompat) {
        this.editText = editText;
        this.bypassEmojiCompat = bypassEmojiCompat;
        this.enabled = true;
    }

    /**
     * Reprocesses the whole editable only when the state is 1 and the view is non-null and
     * attached to a window. A null view, a detached view or any other state is skipped without
     * effect.
     */
    public static void processEditText(EditText editText, int emojiCompatState) {
        if (emojiCompatState == 1
                && editText != null
                && editText.isAttachedToWindow()) {
            final Editable editable = editText.getEditableText();
            // The selection is saved before EmojiCompat.get().process and restored after, so the cursor position
            // survives processing.
            final int selectionStart = Selection.getSelectionStart(editable);
            final int selectionEnd = Selection.getSelectionEnd(editable);
            EmojiCompat.get().process(editable);
            SelectionHelper.updateSelection(editable, selectionStart, selectionEnd);
        }
    }

    /**
     * Created on first use and reused afterwards, so registration and the unregister in setEnabled
     * always refer to the same callback object.
     */
    public final EmojiCompat.InitCallback getInitCallback() {
        if (initCallback == null) {
            initCallback = new EditTextInitCallback(editText);
        }
        return initCallback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Only a real change does anything. A callback created earlier is unregistered first, so a
     * later init no longer reprocesses the text. Re-enabling reprocesses the whole text
     * immediately with the current load state.
     */
    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {

            if (initCallback != null) {
                EmojiCompat.get().unregisterInitCallback(initCallback);
            }

            this.enabled = enabled;
            if (this.enabled) {
                processEditText(editText,
                        EmojiCompat.get().getLoadState());
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Processing is skipped when disabled, or when EmojiCompat is not configured and bypass is
     * off.
     */
    public final boolean shouldSkipProcessing() {
        return !enabled ||
                (!bypassEmojiCompat && !EmojiCompat.isConfigured());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Edits made while the view is in edit mode, such as in a layout preview, are ignored.
        if (editText.isInEditMode()) {
            return;
        }

        if (shouldSkipProcessing()) {
            return;
        }

        // Edits that shrink the text are skipped: replacing 3 characters with 1 gives before 3 and
        // count 1. Equal-length replacements still go on.
        if (before > count) {
            return;
        }

        // EmojiCompat.process needs a Spannable to attach spans to, so other CharSequence types
        // are left alone.
        if (!(s instanceof Spannable)) {
            return;
        }

        final int emojiCompatState = EmojiCompat.get().getLoadState();
        switch (emojiCompatState) {
            case 1:
                // Only the edited slice is processed: typing 2 characters at index 5 processes 5
                // to 7.
                EmojiCompat.get().process(
                        (Spannable) s, start, start + count, maxEmojiCount, replaceStrategy);
                break;

            // States 0 and 3 register the init callback, whose onInitialized() later reprocesses the text with
            // state 1. Other states do nothing.
            case 0:

            case 3:
                EmojiCompat.get().registerInitCallback(getInitCallback());
                break;

            default:
                break;
        }
    }

    public static class EditTextInitCallback extends EmojiCompat.InitCallback {
        public final Reference<EditText> editTextRef;

        public EditTextInitCallback(EditText editText) {
            this.editTextRef = new WeakReference<>(editText);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            // If the EditText has been collected, get() returns null and processEditText does
            // nothing.
            processEditText(this.editTextRef.get(),
                    1);
        }
    }
}

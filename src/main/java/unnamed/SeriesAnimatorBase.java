/*
 * The public entry points drive the hooks in a fixed order: onDataUpdated sets the target and runs
 * onPrepare, saveValues and updateValues; setStartValue resets progress, runs restoreValues and
 * onStart, then setProgress; setProgress records the step as animatedValue and runs onUpdate;
 * onAnimationEnd restores the saved values and drops the target. All hooks are empty here, and
 * they run only while a target is held.
 */
package unnamed;

/**
 * Base of the series animations. It animates the render pass data of type T handed to it by the
 * series, and keeps the animation progress: the progress itself and the progress gained since
 * the previous update.
 *
 * Fresh render pass data is saved and brought to the current progress at once (updateValues).
 * At the start the data is put in its state at progress 0 (onStart) and each update moves it on
 * by the progress gained (onUpdate). At the end the saved values are written back.
 */
public abstract class SeriesAnimatorBase<T> {
    public final Class<T> type;
    public T target;
    public float progress;
    public float animatedValue;

    public SeriesAnimatorBase(Class<T> type) {
        this.type = type;
    }

    public final float getProgress() {
        return progress;
    }

    /**
     * The progress gained since the previous update.
     */
    public final float getAnimatedValue() {
        return animatedValue;
    }

    /**
     * Takes fresh render pass data from the series; data of another type is not animated.
     */
    public final void onDataUpdated(Object renderPassData) {
        // A null or mismatched object clears any previous target, which keeps the later hooks from
        // running.
        target = type.isInstance(renderPassData) ? type.cast(renderPassData) : null;
        if (target == null) {
            return;
        }
        onPrepare();
        saveValues();
        updateValues();
    }

    /**
     * Starts at progress 0 and moves on to value. The target's values stay saved from
     * onDataUpdated; they are written back before onStart, so the offsets of a start are not added
     * to those that brought the values to an earlier progress.
     */
    public void setStartValue(float value) {
        // Both are reset before the restore so the following setProgress measures its step from 0:
        // a value of 0.2 gives animatedValue 0.2.
        progress = 0;
        animatedValue = 0;
        if (target != null) {
            restoreValues();
            onStart();
        }
        setProgress(value);
    }

    public void setProgress(float value) {
        // animatedValue is the step: going from 0.25 to 0.6 gives 0.35, which onUpdate applies on
        // top of what earlier steps added.
        animatedValue = value - progress;
        progress = value;
        if (target != null) {
            onUpdate();
        }
    }

    public void onAnimationEnd() {
        if (target != null) {
            restoreValues();
            // Dropping the target stops later setProgress calls from touching the data.
            target = null;
        }
    }

    /**
     * Called once the target is known, before its values are saved.
     */
    public void onPrepare() {
    }

    /**
     * Puts the target in its state at progress 0.
     */
    public void onStart() {
    }

    /**
     * Moves the target on by the progress gained.
     */
    public void onUpdate() {
    }

    /**
     * Saves the target's fresh values.
     */
    public void saveValues() {
    }

    /**
     * Brings the target's fresh values to the current progress.
     */
    public void updateValues() {
    }

    /**
     * Writes the saved values back into the target.
     */
    public void restoreValues() {
    }
}

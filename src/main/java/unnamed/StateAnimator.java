/*
 * Plays one ValueAnimator for the view state. addState registers a state spec with its animator,
 * and setState picks the first registered entry whose spec matches the given state. When that
 * entry differs from the current one, the running animator is canceled and the new entry's
 * animator is started. A shared end listener clears runningAnimator when that animator finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.StateSet;

import java.util.ArrayList;

/**
 * Manages ValueAnimators keyed by view state sets, similar to StateListAnimator.
 */
public final class StateAnimator {
    public final ArrayList<StateEntry> states = new ArrayList<>();
    // Current state.
    public StateEntry currentState = null;
    // Store the animator that is being run currently so that we can cancel it if
    // state changes before starting a new animation.
    public ValueAnimator runningAnimator = null;

    /**
     * The first match wins, so a spec added earlier takes precedence over any later spec that also
     * matches.
     */
    public void addState(int[] specs, ValueAnimator animator) {
        final StateEntry entry = new StateEntry(specs, animator);
        // The shared listener clears runningAnimator when this animator ends, whether it finished
        // or was canceled.
        animator.addListener(mAnimatorListener);
        states.add(entry);
    }

    public final void cancelRunningAnimator() {
        if (this.runningAnimator != null) {
            this.runningAnimator.cancel();
            this.runningAnimator = null;
        }
    }

    /**
     * end jumps the animator to its final value, whereas cancelRunningAnimator stops it where it
     * is.
     */
    public void endRunningAnimator() {
        if (this.runningAnimator != null) {
            this.runningAnimator.end();
            this.runningAnimator = null;
        }
    }

    public void setState(int[] stateSpec) {
        StateEntry match = null;
        for (int i = 0, count = this.states.size(); i < count; i++) {
            final StateEntry entry = this.states.get(i);
            // Example: a spec of {pressed} matches the state {enabled, pressed}; an empty spec
            // matches any state, so when added last it acts as a fallback.
            if (StateSet.stateSetMatches(entry.stateSpec, stateSpec)) {
                match = entry;
                break;
            }
        }
        // The same entry, or still no match, leaves any running animation untouched.
        if (match == currentState) {
            return;
        }

        if (currentState != null) {
            cancelRunningAnimator();
        }

        // When nothing matches, currentState becomes null and no animator starts.
        currentState = match;
        if (match != null) {
            startStateAnimator(match);
        }
    }

    /**
     * runningAnimator is set before start, so the end listener's identity check can match this
     * animator.
     */
    public final void startStateAnimator(StateEntry entry) {
        (runningAnimator = entry.animator).start();
    }

    public final Animator.AnimatorListener mAnimatorListener =
            new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    // Only the recorded animator is cleared, so an older animator that ends late
                    // cannot clear a newer one.
                    if (runningAnimator == animator) {
                        runningAnimator = null;
                    }
                }
            };

    // Holds a state spec and its animator.
    public static class StateEntry {
        public final int[] stateSpec;
        public final ValueAnimator animator;

        public StateEntry(int[] stateSpec, ValueAnimator animator) {
            this.stateSpec = stateSpec;
            this.animator = animator;
        }
    }

}

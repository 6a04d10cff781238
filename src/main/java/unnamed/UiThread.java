/*
 * Helpers for running work on the Android main thread through one shared Handler bound to the main
 * looper. Small Runnables change a view's layout or visibility when posted there.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

public class UiThread {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean isMainThread() {
        // The main thread is identified as the thread that owns the main looper.
        return Thread.currentThread().equals(mainHandler.getLooper().getThread());
    }

    public static void post(@NonNull Runnable r) {
        mainHandler.post(r);
    }

    /**
     * When already on the main thread, the work runs synchronously and finishes before this
     * returns; otherwise it is queued and runs later.
     */
    public static void runOnMainThread(@NonNull Runnable r) {
        if (isMainThread()) {
            r.run();
        } else {
            post(r);
        }
    }

    public static final class InvalidateViewRunnable implements Runnable {
        @NonNull public final View view;

        public InvalidateViewRunnable(@NonNull View view) {
            this.view = view;
        }

        @Override
        public void run() {
            // requestLayout comes before invalidate, so both a new measurement and a redraw are
            // scheduled.
            view.requestLayout();
            view.invalidate();
        }
    }

    public static final class LayoutViewRunnable implements Runnable {
        @NonNull public final View view;

        public LayoutViewRunnable(@NonNull View view) {
            this.view = view;
        }

        @Override
        public void run() {
            view.requestLayout();
        }
    }

    public static final class HideViewRunnable implements Runnable {
        @NonNull public final View view;

        public HideViewRunnable(@NonNull View view) {
            this.view = view;
        }

        @Override
        public void run() {
            // INVISIBLE keeps the view's space in the layout, unlike GONE.
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static final class ShowViewRunnable implements Runnable {
        @NonNull public final View view;

        public ShowViewRunnable(@NonNull View view) {
            this.view = view;
        }

        @Override
        public void run() {
            // The view is made visible and then laid out again, so it is measured with its current
            // content.
            view.setVisibility(View.VISIBLE);
            view.requestLayout();
        }
    }
}

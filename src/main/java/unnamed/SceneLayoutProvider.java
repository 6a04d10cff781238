/*
 * Contract pairing a child layout call with start and finish hooks for a viewport update and for
 * each numbered frame, plus a hook after a frame renders.
 */
package unnamed;

import android.view.View;

/**
 * Lays out the views of a 3D surface and hears how the frames of its viewport go.
 */
public interface SceneLayoutProvider {
    void layoutChild(View view, int width, int height);

    void onViewportUpdateStarted();

    void onViewportFrameStarted(long frame);

    void onViewportFrameRendered(long frame);

    void onViewportFrameFinished(long frame);

    void onViewportUpdateFinished();
}

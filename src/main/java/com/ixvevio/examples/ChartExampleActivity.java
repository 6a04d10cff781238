/*
 * An example activity that the launcher starts; it overrides setShowFpsCounter with an empty body,
 * so calling it changes nothing here.
 */
package com.ixvevio.examples;

import unnamed.ExampleActivity;

/**
 * Shows one chart example; the launcher opens examples here.
 */
public class ChartExampleActivity extends ExampleActivity {
    @Override
    public void setShowFpsCounter(boolean showFpsCounter) {
        // The 2D examples' surfaces have no FPS counter; the flag stays in showFpsCounter, so the
        // dev settings dialog opens with it.
    }
}

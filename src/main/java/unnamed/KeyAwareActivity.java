/*
 * An Activity that owns its own LifecycleRegistry and routes key events through the AndroidX
 * KeyEventDispatcher. onCreate injects the reporting fragment that drives the registry, and
 * onSaveInstanceState moves it back to CREATED. Key and shortcut events first go to the decor
 * view's pre-hierarchy handlers; superDispatchKeyEvent exposes the plain Activity dispatch so the
 * dispatcher can reach it without re-entering the override.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;
import androidx.core.view.KeyEventDispatcher;
import androidx.collection.SimpleArrayMap;

public class KeyAwareActivity extends Activity implements LifecycleProvider, KeyEventDispatcher.Component {
    public LifecycleRegistry lifecycleRegistry;

    public KeyAwareActivity() {
        new SimpleArrayMap<>();
        lifecycleRegistry = new LifecycleRegistry(this);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        final View decorView = this.getWindow().getDecorView();

        return (decorView != null && KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event)) ||
            KeyEventDispatcher.dispatchKeyEvent(this, decorView, this, event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(final KeyEvent event) {
        final View decorView = this.getWindow().getDecorView();

        return (decorView != null && KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event)) ||
            super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean superDispatchKeyEvent(final KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // ReportFragment forwards the activity's lifecycle events, so the registry returned by
        // getLifecycle receives them.
        ReportFragment.injectIfNeededIn(this);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Lowered before the framework saves state, so observers stop seeing a started lifecycle
        // from this point on.
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
    }
}

package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

public class KeyAwareActivity extends Activity implements LifecycleProvider, KeyEventHelper.Callback {
    public LifecycleRegistry lifecycleRegistry;

    public KeyAwareActivity() {
        new ObserverList<>();
        lifecycleRegistry = new LifecycleRegistry(this);
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        final View decorView = this.getWindow().getDecorView();

        // The decor view gets the event first; otherwise KeyEventHelper dispatches with this
        // activity as the callback.
        return (decorView != null && KeyEventHelper.dispatchToDecorView(decorView, event)) ||
            KeyEventHelper.dispatchToActivity(this, decorView, this, event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(final KeyEvent event) {
        final View decorView = this.getWindow().getDecorView();

        return (decorView != null && KeyEventHelper.dispatchToDecorView(decorView, event)) ||
            super.dispatchKeyShortcutEvent(event);
    }

    /**
     * Calls the platform dispatch directly. Routing through the override would re-enter
     * KeyEventHelper and recurse.
     */
    @Override
    public boolean superDispatchKeyEvent(final KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        ReportFragment.g(this);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Passes CREATED to the registry before the platform saves state.
        lifecycleRegistry.j(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
    }
}

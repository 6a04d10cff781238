/*
 * FragmentActivity that hands AppCompat behaviour to a lazily created AppCompatDelegate: content
 * views, action bar, menus, theme, title, configuration changes and lifecycle callbacks are all
 * forwarded to it. The constructor registers a saved-state provider and a context-available
 * listener under the same key, so the delegate's state is saved and then restored into its
 * onCreate. Before each setContentView or addContentView, the decor view receives lifecycle, view
 * model store and saved state owners. Up navigation either rebuilds a task stack or navigates to
 * the parent intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.VectorEnabledTintResources;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

public class DelegatingActivity extends FragmentActivity implements AppCompatCallback, TaskStackBuilder.SupportParentable, ActionBarDrawerToggle.DelegateProvider {

    /**
     * Null until the first getDelegate call, which attachBaseContext already triggers.
     */
    public AppCompatDelegate delegate;
    /**
     * Created once, on the first getResources call where VectorEnabledTintResources.shouldBeUsed()
     * holds. When it stays null, the base resources are returned each time.
     */
    public Resources wrappedResources;

    /**
     * The listeners are registered here so they exist before the activity's context becomes
     * available and before state is restored.
     */
    public DelegatingActivity() {
        super();
        registerStateAndContextListeners();
    }

    /**
     * The owners are set on the decor view so that views placed under it can look them up from the
     * view tree.
     */
    private void setViewTreeOwners() {
        ViewTreeLifecycleOwner.set(getWindow().getDecorView(), this);
        ViewTreeViewModelStoreOwner.set(getWindow().getDecorView(), this);
        ViewTreeSavedStateRegistryOwner.set(getWindow().getDecorView(), this);
    }

    @Override
    public void supportInvalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    /**
     * Passes this activity both as the host and as the AppCompatCallback.
     */
    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = AppCompatDelegate.create(this, this);
        }
        return delegate;
    }

    public ActionBar getSupportActionBar() {
        return getDelegate().getSupportActionBar();
    }

    public final void registerStateAndContextListeners() {
        // This key must match the one consumed in onContextAvailable, or the delegate's saved
        // state is never restored.
        getSavedStateRegistry().registerSavedStateProvider("androidx:appcompat", new SavedStateRegistry.SavedStateProvider() {
            @Override
            public Bundle saveState() {
                Bundle outState = new Bundle();
                getDelegate().onSaveInstanceState(outState);
                return outState;
            }
        });
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                AppCompatDelegate delegate = getDelegate();
                delegate.installViewFactory();
                delegate.onCreate(getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
            }
        });
    }

    /**
     * Default stack: the manifest parent chain of this activity.
     */
    public void onPrepareNavigateUpTaskStack(TaskStackBuilder builder) {
        builder.addParentStack(this);
    }

    public void onSupportLayoutRes(int layoutResID) {
        // Do nothing
    }

    /**
     * Hook called after the parent stack is added, letting subclasses append more intents before
     * the stack starts.
     */
    public void onCreateNavigateUpTaskStack(TaskStackBuilder builder) {
        // Do nothing
    }

    /**
     * Called from onContentChanged in place of the framework's own handling.
     */
    @Deprecated
    public void onContentChangedHook() {
        // Do nothing
    }

    /**
     * Returns false when no parent intent is declared. When a new task is needed, the built stack
     * is started and the whole affinity finished, falling back to finish() if finishAffinity
     * throws IllegalStateException.
     */
    public boolean navigateUp() {
        Intent upIntent = getSupportParentActivityIntent();
        if (upIntent != null) {
            if (shouldRecreateTask(upIntent)) {
                TaskStackBuilder b = TaskStackBuilder.create(this);
                onPrepareNavigateUpTaskStack(b);
                onCreateNavigateUpTaskStack(b);
                b.startActivities();
                try {
                    ActivityCompat.finishAffinity(this);
                } catch (IllegalStateException e) {
                    finish();
                }
            } else {
                navigateUpToParent(upIntent);
            }
            return true;
        }
        return false;
    }

    /**
     * Only the first press of a non-modifier key held with a non-Ctrl modifier reaches the decor
     * view; Alt+F would, Ctrl+F or a plain F would not.
     */
    public final boolean dispatchMenuShortcut(KeyEvent event) {
        // Before API 26, unhandled modified key presses are offered to the decor view as shortcuts
        if (Build.VERSION.SDK_INT >= 26) {
            return false;
        } else if (event.isCtrlPressed() ||
                KeyEvent.metaStateHasNoModifiers(event.getMetaState()) ||
                event.getRepeatCount() != 0 ||
                KeyEvent.isModifierKey(event.getKeyCode())) {
            return false;
        } else {
            Window window = getWindow();
            if (window != null && window.getDecorView() != null && window.getDecorView().dispatchKeyShortcutEvent(event)) {
                return true;
            }
            return false;
        }
    }

    public void setSupportActionBar(Toolbar toolbar) {
        getDelegate().setSupportActionBar(toolbar);
    }

    public void navigateUpToParent(Intent upIntent) {
        NavUtils.navigateUpTo(this, upIntent);
    }

    public boolean shouldRecreateTask(Intent targetIntent) {
        return NavUtils.shouldUpRecreateTask(this, targetIntent);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        setViewTreeOwners();
        getDelegate().addContentView(view, params);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The delegate wraps the base context before the framework sees it, so the delegate is
        // created this early.
        super.attachBaseContext(getDelegate().attachBaseContext2(newBase));
    }

    /**
     * Falls back to the window's menu only if the window has an options panel and the action bar
     * is absent or did not close its menu.
     */
    @Override
    public void closeOptionsMenu() {
        ActionBar ab = getSupportActionBar();
        if (getWindow().hasFeature(Window.FEATURE_OPTIONS_PANEL) &&
                (ab == null || !ab.closeOptionsMenu())) {
            super.closeOptionsMenu();
        }
    }

    /**
     * The action bar gets the first chance at the menu key.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        final ActionBar ab = getSupportActionBar();
        if (keyCode == KeyEvent.KEYCODE_MENU && ab != null &&
                ab.onMenuKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) {
        // Returning null lets the delegate start its own default action mode.
        return null;
    }

    /**
     * Looks views up through the delegate, because content set through it lives in the delegate's
     * layout.
     */
    @Override
    public <T extends View> T findViewById(int id) {
        return getDelegate().findViewById(id);
    }

    @Override
    public ActionBarDrawerToggle.Delegate getDrawerToggleDelegate() {
        return getDelegate().getDrawerToggleDelegate();
    }

    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().getMenuInflater();
    }

    @Override
    public Resources getResources() {
        if (wrappedResources == null && VectorEnabledTintResources.shouldBeUsed()) {
            wrappedResources = new VectorEnabledTintResources(this, super.getResources());
        }
        // Hands back the wrapped resources whenever they exist, otherwise the framework's.
        return wrappedResources == null ? super.getResources() : wrappedResources;
    }

    @Override
    public void onSupportActionModeStarted(ActionMode mode) {
        // Do nothing
    }

    @Override
    public void onSupportActionModeFinished(ActionMode mode) {
        // Do nothing
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    @Override
    public Intent getSupportParentActivityIntent() {
        return NavUtils.getParentActivityIntent(this);
    }

    /**
     * The wrapped resources are refreshed with the base display metrics before the delegate reacts
     * to the change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (wrappedResources != null) {
            DisplayMetrics metrics = super.getResources().getDisplayMetrics();
            wrappedResources.updateConfiguration(newConfig, metrics);
        }
        getDelegate().onConfigurationChanged(newConfig);
    }

    /**
     * Does not call super; content change handling goes only through the hook.
     */
    @Override
    public void onContentChanged() {
        onContentChangedHook();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (dispatchMenuShortcut(event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Up handling runs only if super did not consume the item, the item is home, and the action
     * bar's display options have bit 4 set.
     */
    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (super.onMenuItemSelected(featureId, item)) {
            return true;
        }

        ActionBar ab = getSupportActionBar();
        if (item.getItemId() == android.R.id.home && ab != null &&
                (ab.getDisplayOptions() & 4) != 0) {
            return navigateUp();
        }
        return false;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        getDelegate().onPostResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        getDelegate().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    /**
     * Keeps the delegate's title in step with the activity's title.
     */
    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        getDelegate().setTitle(title);
    }

    @Override
    public void openOptionsMenu() {
        ActionBar ab = getSupportActionBar();
        // Mirrors closeOptionsMenu: the window menu opens only if the action bar did not handle
        // it.
        if (getWindow().hasFeature(Window.FEATURE_OPTIONS_PANEL) &&
                (ab == null || !ab.openOptionsMenu())) {
            super.openOptionsMenu();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Owners are set before the delegate inflates the layout, so inflated views can find them.
        setViewTreeOwners();
        getDelegate().setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        setViewTreeOwners();
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        setViewTreeOwners();
        getDelegate().setContentView(view, params);
    }

    @Override
    public void setTheme(int resid) {
        // The theme is applied to both the activity and the delegate.
        super.setTheme(resid);
        getDelegate().setTheme(resid);
    }

}

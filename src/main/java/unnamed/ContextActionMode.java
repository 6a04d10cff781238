/*
 * An ActionMode backed by an ActionBarContextView: title, subtitle, custom view and the
 * title-optional flag are passed straight to that view. The MenuBuilder made in the constructor
 * reports item clicks and mode changes back here, and they go on to the supplied callback.
 * invalidate runs onPrepareActionMode again, and finish calls onDestroyActionMode at most once.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;

/**
 * 基于 {@link ActionBarContextView} 的 ActionMode 实现。
 */
public class ContextActionMode extends ActionMode implements MenuBuilder.Callback {
    /*上下文*/
    public Context context;
    /*上下文视图*/
    public ActionBarContextView actionBarContextView;
    /*自定义View*/
    public WeakReference<View> customViewRef;
    /*回调*/
    public ActionMode.Callback callback;
    /*菜单*/
    public MenuBuilder menu;
    /*完成*/
    public boolean finished;

    public ContextActionMode(Context context, ActionBarContextView actionBarContextView, ActionMode.Callback callback, boolean isFocusable) {
        this.context = context;
        this.actionBarContextView = actionBarContextView;
        this.callback = callback;
        /*菜单*/
        menu = new MenuBuilder(actionBarContextView.getContext()).setDefaultShowAsAction(1);
        // Registering this as the menu callback routes item selection to onMenuItemSelected and
        // mode changes to onMenuModeChange.
        menu.setCallback(this);
    }


    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // The menu is prepared again through the callback before the overflow menu is shown, so
        // the shown items are current.
        invalidate();
        actionBarContextView.showOverflowMenu();
    }

    @Override
    public void finish() {
        // The finished flag makes repeated finish calls no-ops, so onDestroyActionMode runs once
        // per instance.
        if (finished) {
            return;
        }
        finished = true;
        callback.onDestroyActionMode(this);
    }

    @Override
    public View getCustomView() {
        // Returns null when no custom view was set, when it was cleared with null, or once the
        // weakly held view has been collected.
        return customViewRef != null ? customViewRef.get() : null;
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is created on each call, using the context view's context.
        return new SupportMenuInflater(actionBarContextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return actionBarContextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return actionBarContextView.getTitle();
    }

    @Override
    public void invalidate() {
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public boolean isTitleOptional() {
        return actionBarContextView.isTitleOptional();
    }

    @Override
    public void setCustomView(View view) {
        actionBarContextView.setCustomView(view);
        // Only a weak reference is kept here; passing null clears it.
        customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void setSubtitle(int resId) {
        // The resource id is turned into a string through the stored context, then handled by the
        // CharSequence overload.
        setSubtitle(context.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        actionBarContextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(context.getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        actionBarContextView.setTitle(title);
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        // The hint is recorded by the base class first, then passed to the context view.
        super.setTitleOptionalHint(titleOptional);
        actionBarContextView.setTitleOptional(titleOptional);
    }
}

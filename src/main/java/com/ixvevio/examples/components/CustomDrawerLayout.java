/*
 * Drawer layout whose drawer holds a column of toolbar items run by a ViewListAnimator.
 * toggleToolbar opens the drawer and animates every item in; if the drawer is already visible, it
 * marks the toolbar as hiding and animates the items out. The animator calls back through
 * ViewHostCallbacks to add item views to the column, to report a chosen item and to change
 * clickability, which is passed on to the host's action. onActivityPaused clears the items, so
 * they must be added with addToolbarItem again afterwards.
 */
package com.ixvevio.examples.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.util.Consumer;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixvevio.examples.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.HostController;
import unnamed.ToolbarItem;
import unnamed.ToolbarSeparatorItem;
import unnamed.ViewHostCallbacks;
import unnamed.ViewItem;
import unnamed.ViewListAnimator;

/**
 * Drawer layout whose drawer is the example toolbar: a column of toolbar items that turn in one
 * after another when the drawer opens and turn away before it closes. Choosing an item runs its
 * action and closes the toolbar. The layout holds the drawer as example_toolbar with the item
 * column example_toolbar_items.
 */
public class CustomDrawerLayout extends DrawerLayout implements ViewHostCallbacks {
    /**
     * Shared with the animator, which works on this list. Each item keeps the view made for it
     * until onActivityPaused clears the list.
     */
    public final List<DrawerItem> items = new ArrayList<>();
    /**
     * Passing this for both hosts sends the animator's view additions and selection callbacks back
     * to this layout.
     */
    public final ViewListAnimator<DrawerItem> animator = new ViewListAnimator<>(items, this, this);

    public View toolbarView;
    public LinearLayout itemsContainer;
    public Consumer<Boolean> viewsClickableAction;
    /**
     * Set when the items are animated in, and cleared when the drawer has fully closed or the
     * activity pauses. It stops a swipe-open from animating the items a second time after
     * toggleToolbar has already shown them.
     */
    public boolean itemsShown;
    /**
     * Set when toggleToolbar closes and when an item is selected; cleared only on a full close or
     * a pause.
     */
    public boolean hidingToolbar;

    public CustomDrawerLayout(Context context) {
        super(context);
    }

    public CustomDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both views must exist in the inflated layout; the other methods use them without null
        // checks.
        toolbarView = findViewById(R.id.example_toolbar);
        itemsContainer = findViewById(R.id.example_toolbar_items);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // A drawer swiped open shows its items too.
                if (!itemsShown) showItems();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Resetting both flags makes the next opening animate the items in again.
                itemsShown = false;
                hidingToolbar = false;
            }
        });
    }

    /**
     * The item is shown the next time the toolbar opens.
     */
    public void addToolbarItem(ToolbarItem item) {
        // The view is created once, here, so every later opening of the toolbar reuses the same
        // view object.
        items.add(new DrawerItem(item, item.createView(getContext())));
    }

    /**
     * Closes the group of items added so far with a separator.
     */
    public void endItemGroup() {
        // The separator is an ordinary item added to the list, so it animates in at its place
        // between groups.
        addToolbarItem(new ToolbarSeparatorItem.Factory().create());
    }

    public void toggleToolbar() {
        // This is also true for a drawer only partly open, for example during a swipe, so a toggle
        // then starts the hide animation instead of opening.
        if (isDrawerVisible(toolbarView)) {
            hidingToolbar = true;
            // This branch does not close the drawer itself; onDrawerClosed clears hidingToolbar
            // once the drawer has closed.
            animator.animateItemsOut();
        } else {
            openDrawer(toolbarView);
            showItems();
        }
    }

    public final void showItems() {
        itemsShown = true;
        // Clearing first stops views from an earlier showing from piling up, because addHostView
        // appends each view it receives to the column.
        itemsContainer.removeAllViews();
        animator.animateAllIn();
    }

    /**
     * True from the moment the toolbar starts to close until it is closed; items ignore clicks then.
     */
    public boolean isHidingToolbar() {
        return hidingToolbar;
    }

    /**
     * The action is given to the host so the menu toggle follows whether the items take clicks.
     */
    public void setViewsClickableAction(Consumer<Boolean> action) {
        viewsClickableAction = action;
    }

    /**
     * Drops the items, which the activity adds again when it resumes, and closes the toolbar.
     */
    public void onActivityPaused() {
        items.clear();
        // The animator's own view list is cleared too, so no view from before the pause stays in
        // it.
        animator.views.clear();
        itemsContainer.removeAllViews();
        // Passing false closes the drawer at once, without animation.
        closeDrawer(toolbarView, false);
        itemsShown = false;
        hidingToolbar = false;
        // Leaves the host clickable whatever state an interrupted animation left it in.
        setViewsClickable(true);
    }

    @Override
    public void onItemSelected(HostController controller) {
        // Set before the item's action runs, so isHidingToolbar already returns true during that
        // action.
        hidingToolbar = true;
        controller.onSelected();
    }

    @Override
    public void addHostView(View view) {
        itemsContainer.addView(view);
    }

    @Override
    public void setViewsClickable(boolean clickable) {
        // If no action has been set, changes of clickability are dropped.
        if (viewsClickableAction != null) {
            viewsClickableAction.accept(clickable);
        }
    }

    /**
     * A toolbar item with the view created for it.
     */
    public static final class DrawerItem implements ViewItem {
        public final ToolbarItem item;
        public final View view;

        public DrawerItem(ToolbarItem item, View view) {
            this.item = item;
            this.view = view;
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public void onSelected() {
            item.onClick(view);
        }
    }
}

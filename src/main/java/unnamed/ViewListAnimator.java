/*
 * Animates a list of item views into and out of a drawer host with staggered rotations.
 * animateAllIn() rebuilds the view list, adds each item's view to the owner and posts its flip-in
 * at a delay proportional to its position. Clicking an item reports it to the owner and starts
 * animateItemsOut(), which flips the views out in the same staggered way and closes the drawer
 * after the last one. isAnimating, read by the click listeners, blocks clicks until the last view
 * has started its entry.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;

import com.ixvevio.examples.components.CustomDrawerLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewListAnimator<T extends ViewItem> {
	/**
	 * Set by animateAllIn() and cleared only by the delayed task of the last view.
	 */
	public volatile boolean isAnimating;
	public List<View> views = new ArrayList<>();
	public List<T> items;
	public ViewHostCallbacks itemsOwner;
	public CustomDrawerLayout drawerLayout;

	public ViewListAnimator( List<T> items, CustomDrawerLayout drawerLayout, final ViewHostCallbacks itemsOwner ) {
		this.items = items;
		this.drawerLayout = drawerLayout;
		this.itemsOwner = itemsOwner;
	}

	/**
	 * Animates the item views out
	 */
	public void animateItemsOut() {
		itemsOwner.setViewsClickable( false );
		setViewsClickable( false );
		final int delay = 600;
		// Each delay is position / size * 600 ms; 4 items give 600, 450, 300, 150 and 0 ms, and
		// the task for position 4 is skipped by the bounds check.
		final double iterations = items.size();

		// Counting down does not change the order, since delays grow with position, so the first
		// view still turns first.
		for ( int i = items.size(); i >= 0; i-- ) {
			final double position = i;
			new Handler().postDelayed( new Runnable() {
				@Override
				public void run() {
					if ( position < views.size() ) {
						animateOut( (int) position );
					}
				}
			}, (long) ( ( position / iterations ) * delay ) );
		}
	}

	public boolean isAnimating() {
		return isAnimating;
	}

	public final void setViewsClickable( boolean clickable ) {
		itemsOwner.setViewsClickable( clickable );
		for ( View view : views ) {
			view.setEnabled( clickable );
		}
	}

	/**
	 * Initialises the item views, sets their click listeners, adds them to the host and animates them in
	 */
	public void animateAllIn() {
		final int delay = 600;
		isAnimating = true;
		// Disables the views from an earlier run, which are still in the list, before the list is
		// cleared.
		setViewsClickable( !isAnimating );
		views.clear();
		final double iterations = items.size();
		for ( int i = 0; i < items.size(); i++ ) {
			final int position = i;
			final T item = items.get( position );
			View view = item.getView();

			view.setOnClickListener( new View.OnClickListener() {
				@Override
				public void onClick( View v ) {
					// Clicks are ignored while animating, or while the drawer is hiding its
					// toolbar.
					if ( !isAnimating && !drawerLayout.isHidingToolbar() ) {
						itemsOwner.onItemSelected( items.get( position ) );
						animateItemsOut();
					}
				}
			} );
			// Views start hidden and become visible only when animateIn() runs for them.
			view.setVisibility( View.INVISIBLE );
			views.add( view );
			itemsOwner.addHostView( view );

			new Handler().postDelayed( new Runnable() {
				@Override
				public void run() {
					if ( position < views.size() ) {
						animateIn( position );
					}

					// The last position ends the animating phase when its flip starts, not when it
					// finishes.
					if ( position == views.size() - 1 ) {
						isAnimating = false;
						setViewsClickable( !isAnimating );
					}
				}
			}, (long) ( ( position / iterations ) * delay ) );
		}
	}

	public final void animateOut( final int index ) {
		final View view = views.get( index );
		// Turns from 0 to -90, the reverse of animateIn(), pivoting at the view's full width and
		// half its height.
		Rotate3dAnimation rotation =
				createAnimation( 0, -90, view.getWidth(), view.getHeight() / 2f );
		rotation.setAnimationListener( new ClearAnimationListener( view ) {
			@Override
			public void onAnimationEnd( Animation animation ) {
				super.onAnimationEnd( animation );
				view.setVisibility( View.INVISIBLE );
				// When the last view has turned away, the owner's clicks come back and the drawer
				// is closed.
				if ( index == views.size() - 1 ) {
					itemsOwner.setViewsClickable( true );
					drawerLayout.closeDrawers();
				}
			}
		} );
		view.startAnimation( rotation );
	}

	public final void animateIn( int index ) {
		final View view = views.get( index );
		view.setVisibility( View.VISIBLE );
		Rotate3dAnimation rotation =
				createAnimation( -90, 0, view.getWidth(), view.getHeight() / 2f );
		rotation.setAnimationListener( new ClearAnimationListener( view ) );
		view.startAnimation( rotation );
	}

	public final Rotate3dAnimation createAnimation( float from, float to, float xPosition, float yPosition ) {
		Rotate3dAnimation rotation = new Rotate3dAnimation( from, to, xPosition, yPosition );
		rotation.setDuration( 200 );
		// Fill-after keeps the end transformation, so an exited view stays turned until its
		// listener hides it.
		rotation.setFillAfter( true );
		rotation.setInterpolator( new AccelerateInterpolator() );
		return rotation;
	}
}

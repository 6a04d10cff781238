/*
 * Base for a 3D series node that turns a data series into render data for a scene rendering task.
 * Data and parent changes are ORed into pendingChanges and ask the parent surface for a redraw.
 * updateAxes() later consumes those flags, compares the axis transforms and, under the render
 * context lock, rebuilds the data through the subclass hooks renderDataSeries() and
 * renderParent(), or else clears it. Attaching through addService() adds the rendering task to the
 * surface scene and dispose() removes it, so addService() must come before dispose().
 */
package unnamed;

import android.content.Context;

import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

import java.util.Arrays;

public abstract class RenderableSeries3DCore extends SceneNode implements ChartSurface2, DataSeriesObserver
{

	/**
	 * Set only through setDataSeries(), which moves this object's listener registration to the new
	 * series.
	 */
	public RenderableSeries2 dataSeries;
	/**
	 * Holds the render data; its lock guards rebuilds in updateAxes() and is also returned by
	 * getXAxes().
	 */
	public final RenderContext2 renderContext;
	/**
	 * Added to the surface's root scene entity in addService() and removed in dispose();
	 * markRefresh() on it follows each rebuild and each layout invalidation.
	 */
	public final Renderable3D renderingTask;
	public AnimatedModifierBase pointMarker;
	/**
	 * Taken from the attach context in addService() and cleared in dispose(); while it is null,
	 * invalidations go nowhere and getContext() returns null.
	 */
	public SceneChart parentSurface;
	/**
	 * Volatile because markDirty() and setParentRenderable() may set it on another thread while draw()
	 * reads and clears it.
	 */
	public volatile boolean isDirty;
	/**
	 * Receives forwarded data-change notifications; replacing it marks the series dirty so the
	 * next updateAxes() rebuilds.
	 */
	public ViewportInfo parentRenderable;
	public CursorProvider cursorProvider;

	/**
	 * Callbacks bound to this instance: one requests a layout refresh, the other a dirty rebuild.
	 */
	public final LayoutCallback layoutCallback = new LayoutCallback(this);
	public final DirtyCallback dirtyCallback = new DirtyCallback(this);
	/**
	 * Accumulates change flags between updates; updateAxes() takes them and resets them in one
	 * step.
	 */
	public final PendingChanges pendingChanges = new PendingChanges();

	/**
	 * The getters below read these under other names: getDensity() returns strokeWidth, getScale()
	 * opacity, getSurfaceWidth() strokeColor and getSpecularColor() fillColor.
	 */
	public final FloatProperty strokeWidth = new FloatPropertyImpl(stateMachine, 64f);
	public final FloatProperty opacity = new FloatPropertyImpl(stateMachine, 1f);
	public final IntProperty fillColor = new RefreshAdapter(stateMachine, 0xff666666);
	public final IntProperty strokeColor = new RefreshAdapter(stateMachine, 0xffffffff);
	public final IntProperty pointColor = new RefreshAdapter(stateMachine, 0xffffffff);

	// Depends on the subclass
	public abstract void renderParent( RenderContext2 renderContext, ViewportInfo parent);

	public RenderableSeries3DCore( RenderContext2 renderContext2, Renderable3D renderingTask)
	{
		this.renderContext = renderContext2;
		this.renderingTask = renderingTask;

		// Registers itself in its own registry under ChartSurface2.
		serviceRegistry.register(ChartSurface2.class, this);
	}

	@Override
	public final void animate( HitTestInfo hitTestInfo, long ms)
	{
		renderingTask.setEntityFromId(hitTestInfo,ms);
	}

	@Override
	public void dispose()
	{
		AttachUtils.detach(this,this.parentRenderable);
		AttachUtils.detach(this,this.cursorProvider);
		AttachUtils.detach(this,this.renderingTask);
		this.parentSurface.getRootSceneEntity().removeEntity(this.renderingTask);
		this.parentSurface = null;
		super.dispose();
	}

	@Override
	public final AnimatedModifierBase getPointMarker()
	{
		return pointMarker;
	}

	@Override
	public final int getSpecularColor()
	{
		return fillColor.getValue();
	}

	public boolean canHandleRender( SlotKey renderState)
	{
		return true;
	}

	@Override
	public boolean canRender()
	{
		LinkedSeries series = dataSeries;
		return series != null && series.hasData()  &&isVisible();
	}
	/**
	 * Transforms are compared by reference against those the render context holds, so an equal but
	 * new transform object still counts as a change.
	 */
	public boolean isChanged( DataScale xTransform,
								 DataScale yTransform,
								 DataScale valueTransform,
								 int dataChanges)
	{
		return dataChanges != 0 ||
				isDirty ||
				renderContext.getXScale() != xTransform||
				renderContext.getYScale() != yTransform ||
				renderContext.getZScale() != valueTransform;
	}

	@Override
	public void applyStyle( StyleContext e)
	{
	}

	public void onRender( SlotKey renderState)
	{
	}

	// Rebuilds the render data when the data or the axis transforms changed
	@Override
	public final void updateAxes( Axis xAxis, Axis yAxis, Axis zAxis, SlotKey renderState)
	{
		if(!canHandleRender(renderState)){return;}

		DataScale xTransform = xAxis.getDataScale();
		DataScale yTransform = yAxis.getDataScale();
		DataScale valueTransform = zAxis.getDataScale();
		// Reading the flags also resets them to zero, so each set of changes reaches at most one
		// update.
		int dataChanges = pendingChanges.consume();

		if( !isChanged( xTransform, yTransform, valueTransform, dataChanges ) )
		{
			return;
		}

		// Get data from the data-series
		RenderableSeries2 transform = getDataSeries();
		ViewportInfo parent = getParentRenderable();

		Lock2 lock = this.renderContext.getLock();
		lock.lock();
		try {
			// A rebuild needs a renderable series, more than one entry on both the x and y scales,
			// and the context's consent; otherwise the render data is cleared.
			if( canRender() && hasSeries( xTransform ) && hasSeries( yTransform ) && renderContext.canUpdate( transform, xTransform, yTransform, valueTransform ))
			{
				try {
					// The context is prepared with the transforms and flags, filled by the
					// subclass, closed with endUpdate(), and only then handed to renderParent()
					// with the parent.
					renderContext.update( xTransform, yTransform, valueTransform, dataChanges );

					renderDataSeries(renderContext, transform, dataChanges);
					renderContext.endUpdate();
					renderParent( renderContext, parent );
				} catch (Exception e) {
					Logger.getInstance().logException(e);
					renderContext.clear();
				}
			}
			else
			{
				renderContext.clear();
			}
		} finally {
			lock.unlock();
		}

		// Runs whether the data was rebuilt or cleared, so one dirty mark is handled once; the
		// task refresh then requests drawing of the new state.
		isDirty = false;
		renderingTask.markRefresh();
	}

	public abstract void renderDataSeries( RenderContext2 renderContext, RenderableSeries2<?, ?, ?> transform, int dataChanges);

	public abstract boolean isValidDataSeries( RenderableSeries2 dataSeries );

	/**
	 * Hands the index values to the viewport manager when it accepts them; otherwise their items
	 * are disposed here.
	 */
	public static void disposeValues( ViewportInfo viewportManager, IntegerValues indexValues)
	{
		final IndexedValuesListener indexableViewportManager = Preconditions.castOrNull(viewportManager, IndexedValuesListener.class);
		if (indexableViewportManager != null)
			indexableViewportManager.setIndexValues(indexValues);
		else indexValues.disposeItems();
	}

	/**
	 * Resizes to count and sets the first count entries to start, for example start 5 and count 3
	 * give [5, 5, 5].
	 */
	public static void fillIntegers(IntegerValues values, int start, int count)
	{
		values.setSize(count);
		final int[] itemsArray = values.getItemsArray();
		Arrays.fill(itemsArray, 0, count, start);
	}

	/**
	 * A ColorMetadataProvider fills the values from start itself; any other manager falls back to
	 * count copies of start.
	 */
	public static void fillIntegerValues(ViewportInfo viewportManager, IntegerValues values, int start,int count){
		final ColorMetadataProvider indexableViewportManager = Preconditions.castOrNull(viewportManager, ColorMetadataProvider.class);
		if (indexableViewportManager != null)
			indexableViewportManager.fillColorValues(values, start);
		else
			fillIntegers(values, start, count);
	}

	/**
	 * A ScaleMetadataProvider fills both arrays and is not given count; otherwise start 2, value
	 * 0.5 and count 2 give indices [2, 2] and floats [0.5, 0.5].
	 */
	public static void fillFloatValues(ViewportInfo viewportManager, IntegerValues indexValues, FloatValues floatValues,int start, float value, int count) {
		final ScaleMetadataProvider interpolatingViewportManager = Preconditions.castOrNull(viewportManager, ScaleMetadataProvider.class);
		if (interpolatingViewportManager != null)
			interpolatingViewportManager.fillValues(indexValues, floatValues, start, value);
		else {
			fillIntegers(indexValues, start, count);

			floatValues.setSize(count);
			final float[] itemsArray = floatValues.getItemsArray();
			for (int i = 0; i < count; ++i)
				itemsArray[i] = value;
		}
	}

	/**
	 * A scale with a single entry or none, or a null one, is unusable; a count of 1 gives false.
	 */
	public static boolean hasSeries( DataScale transform )
	{
		return ( transform != null && transform.getCount() > 1 );
	}

	public final void onSeriesChanged( LinkedSeries series )
	{
		// Adding -1 sets every bit (all 32 in two's complement), so the next update treats a
		// swapped series as a full change.
		pendingChanges.add( -1 );
		ViewportInfo parent = this.parentRenderable;
		if ( parent != null )
		{
			parent.onDataSeriesChanged( series );
		}
		invalidateElement();
	}

	/**
	 * Each call gives a new suspender; updates resume through setSuspender.
	 */
	@Override
	public final UpdateSuspender getSuspender()
	{
		return createAnimator();
	}

	@Override
	public final void setSuspender( UpdateSuspender suspender )
	{
		onChildAttached( suspender );
	}

	/**
	 * Only series that keep selected points take a hit point into their selection.
	 */
	@Override
	public void addRenderable( HitTestInfo hitTestInfo )
	{
	}

	@Override
	public void clearSelection()
	{
	}

	public boolean selected;

	@Override
	public final boolean isSelected()
	{
		return selected;
	}

	/**
	 * Requests a redraw even when the value is unchanged.
	 */
	public final void setSelected( boolean selected )
	{
		this.selected = selected;
		invalidateElement();
	}

	@Override
	public final void invalidate()
	{
		invalidateElement();
	}

	@Override
	public final void invalidateSurface()
	{
		invalidateElement();
	}

	@Override
	public final void invalidateLayout()
	{
		// Unlike invalidate(), it also marks the rendering task for refresh before asking the
		// surface to redraw.
		renderingTask.markRefresh();
		invalidateElement();
	}

	@Override
	public final void markDirty()
	{
		// Forces the next updateAxes() to rebuild even when no flags arrived and no transform
		// changed.
		isDirty = true;
		invalidateElement();
	}

	@Override
	public final float getDensity()
	{
		return strokeWidth.getValue();
	}

	@Override
	public final float getScale()
	{
		return opacity.getValue();
	}

	@Override
	public final int getSurfaceWidth()
	{
		return strokeColor.getValue();
	}

	@Override
	public final SceneChart getParentSurface()
	{
		return parentSurface;
	}

	public final int getPointColor()
	{
		return pointColor.getValue();
	}

	@Override
	public final boolean hasDataSeries()
	{
		return( dataSeries != null );
	}

	@Override
	public final RenderableSeries2 getDataSeries()
	{
		return dataSeries;
	}

	@Override
	public Lock2 getXAxes()
	{
		return renderContext.getLock();
	}

	@Override
	public final Lock2 getYAxes()
	{
		// Dereferences dataSeries, so a series must be set.
		return dataSeries.getLock();
	}

	@Override
	public final RenderContext2 getLayout()
	{
		return renderContext;
	}

	/**
	 * Its series infos are live while the series is in a scene and visible.
	 */
	@Override
	public final boolean isActive()
	{
		return isAttached() && isVisible();
	}

	@Override
	public final CursorProvider getViewport()
	{
		return cursorProvider;
	}

	@Override
	public final Context getContext()
	{
		SceneChart surface = this.parentSurface;
		return surface != null ? surface.getContext() : null;
	}

	@Override
	public void invalidateElement()
	{
		// While updates are suspended, the invalidation is dropped and only logged.
		if(isSuspended()){
			Logger.getInstance().info("RenderableSeries3D","IsSuspended=true. Ignoring InvalidateElement() call");
			return;
		}
		SceneChart surface = this.parentSurface;
		if( surface != null )
		{
			surface.invalidateElement();
		}
	}

	@Override
	public final void render( SlotKey slotKey)
	{
		// Subclass drawing in onRender() happens only while the render context reports itself
		// active.
		if( renderContext.isActive() )
		{
			this.onRender( slotKey);
		}
	}

	@Override
	public final void setPointMarker( AnimatedModifierBase s)
	{
		// The same marker is a no-op. Otherwise the old marker is detached before the new one is
		// attached.
		if( pointMarker == s )
		{
			return;
		}

		AttachUtils.detach(this,pointMarker);

		pointMarker = s;

		AttachUtils.attach(this,pointMarker);

		invalidateLayout();
	}

	/**
	 * Same swap pattern as setPointMarker(), but it only invalidates the surface and does not
	 * refresh the layout.
	 */
	public final void setCursorProvider( CursorProvider cursorProvider2)
	{
		if( cursorProvider == cursorProvider2 )
		{
			return;
		}

		AttachUtils.detach(this,cursorProvider);

		cursorProvider = cursorProvider2;

		AttachUtils.attach(this,cursorProvider);

		invalidateElement();
	}

	public final ViewportInfo getParentRenderable()
	{
		return parentRenderable;
	}

	public final void setParentRenderable( ViewportInfo renderable)
	{
		if( this.parentRenderable == renderable )
		{
			return;
		}

		AttachUtils.detach(this,parentRenderable);

		this.parentRenderable = renderable;

		AttachUtils.attach(this,parentRenderable);

		// Makes the next updateAxes() rebuild and feed the new parent even when no data changed.
		isDirty = true;

		invalidateElement();
	}

	@Override
	public final void setDataSeries( RenderableSeries2 value)
	{
		if( dataSeries == value )
		{
			return;
		}

		// Null is always accepted and detaches the series; any other value must pass the subclass
		// check, or an UnsupportedOperationException naming its class is thrown before anything
		// changes.
		boolean isValid = ( value == null || isValidDataSeries(value) );
		if( !isValid )
		{
			throw new UnsupportedOperationException( String.format( "%s is not valid DataSeries type", value.getClass().getSimpleName() ) );
		}

		LinkedSeries currentSeries = dataSeries;
		if( currentSeries != null )
		{
			// The listener moves from the old series to the new one before the full-change
			// notification below.
			currentSeries.removeListener( this );
		}

		dataSeries = value;

		currentSeries = dataSeries;

		if( currentSeries != null )
		{
			currentSeries.addListener( this );
		}

		onSeriesChanged( currentSeries );


	}

	public final void setStrokeWidth( float value)
	{
		strokeWidth.setValue(value);
	}

	@Override
	public final void setPosition( HitTestInfo hitTestInfo, float x, float y )
	{
		// The selection id drawn at (x, y): the entity id and the point index, the same form
		// animate() passes on.
		long ms = SelectionPassController.getSelectionId( x, y );
		renderingTask.setEntityFromId(hitTestInfo,ms);
	}

	@Override
	public final void setServiceLocator( AttachContext services )
	{
		// Services come first because addService() reads the surface from them; only then is the
		// node marked attached.
		addService( services );
		setAttached( true );
	}

	@Override
	public final void reset()
	{
		// Marks the node detached, then runs dispose(), which needs the surface from an earlier
		// attach.
		setAttached( false );
		dispose();
	}

	@Override
	public final boolean isInitialized()
	{
		return hasServices();
	}

	@Override
	public void addService( AttachContext services )
	{
		super.addService( services );
		// The context must supply a SceneChart, since it is dereferenced right away.
		parentSurface = services.getService( SceneChart.class );
		parentSurface.getRootSceneEntity().addEntity(renderingTask);

		// A theme style, when one resolves, is applied before the attachments below.
		StyleContext theme = LicenseHelper.getStyleContext( this.parentSurface.getTheme() );
		if( theme != null )
		{
			this.applyStyle( theme );
		}

		AttachUtils.attach(this,this.renderingTask);
		AttachUtils.attach(this,this.cursorProvider);
		AttachUtils.attach(this,this.parentRenderable);
	}

	@Override
	public void onDataSeriesChanged( LinkedSeries dataSeries , int dataChanges )
	{
		// Flags from successive changes are ORed together until the next update consumes them; for
		// example 0b01 then 0b10 leave 0b11.
		pendingChanges.add( dataChanges );
		ViewportInfo parent = this.parentRenderable;
		if ( parent != null )
		{
			parent.onDataSeriesChanged( dataSeries, dataChanges );
		}
		invalidateElement();
	}

	public static class LayoutCallback implements Callback {
		public final RenderableSeries3DCore owner;

		public LayoutCallback( RenderableSeries3DCore owner ) {
			this.owner = owner;
		}

		@Override
		public void invoke() {
			owner.invalidateLayout();
		}
	}

	public static class DirtyCallback implements Callback {
		public final RenderableSeries3DCore owner;

		public DirtyCallback( RenderableSeries3DCore owner ) {
			this.owner = owner;
		}

		@Override
		public void invoke() {
			owner.markDirty();
		}
	}

	/**
	 * Both methods synchronize on this object, so a flag added during consume() lands either in
	 * the returned value or in the next one and is never lost.
	 */
	public static final class PendingChanges {
		public int flags = 0;

		public final synchronized void add( int flags ) {
			this.flags = flags | this.flags;
		}

		public synchronized int consume() {
			int filledFlags = this.flags;
			this.flags = 0;
			return filledFlags;
		}
	}
}

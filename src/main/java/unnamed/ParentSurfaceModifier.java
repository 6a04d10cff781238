/*
 * Base for an axis-related modifier bound to a parent surface that is looked up by type.
 * setServiceLocator fetches the surface and marks the modifier attached, reset clears both, and
 * forwardRender reaches the surface only while attached. renderSafely, updateSafely and drawSafely
 * share one pattern: they return early when suspended, run the work inside an axis update
 * suspender, and log any exception instead of throwing it. getUpdateSuspenderCount exposes the
 * shared counter, and isSuspended delegates to UpdateSuspenderImpl.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ParentSurfaceModifier<TParentSurface extends ThemedSurfaceHost> implements ViewportManager{
	public final Class<TParentSurface> parentSurfaceType;

	
	public final AtomicInteger updateSuspenderCount;
	public boolean attached;
	public TParentSurface parentSurface;

	
	public ParentSurfaceModifier(Class<TParentSurface> parentSurfaceType){
		updateSuspenderCount = new AtomicInteger();
		
		this.parentSurfaceType = parentSurfaceType;
	}

	
	@Override
	public boolean isInitialized(){
		return attached;
	}

	
	@SuppressWarnings("unchecked")
	@Override
	public void setServiceLocator(AttachContext arg){
		// The cast is unchecked at run time, so the service registered under parentSurfaceType is
		// assumed to be a TParentSurface.
		parentSurface = (TParentSurface) arg.getService(parentSurfaceType);
		attached = true;
	}

	@Override
	public void setSuspender(UpdateSuspender arg){
	}

	@Override
	public void reset(){
		parentSurface = null;
		attached = false;
	}

	
	@Override
	public final void renderSafely(Axis modifierContext){
		if (isSuspended()){
			return;
		}

		try (UpdateSuspender suspender = modifierContext.createUpdateSuspender()){
			suspender.setSuspended(false);
			onRender(modifierContext);
		}
		catch (Exception e){
			Logger logger = Logger.getInstance();
			logger.logException(e);
		}
	}

	
	public abstract void onRender(Axis modifierContext);

	@Override
	public final void forwardRender(){
		if (attached){
			parentSurface.forwardRender();
		}
	}

	
	@Override
	public final void updateSafely(Axis modifierContext){
		if (isSuspended()){
			return;
		}

		try (UpdateSuspender suspender = modifierContext.createUpdateSuspender()){
			suspender.setSuspended(false);

			com.ixvevio.charting.visuals.axes.AutoRangeMode autoRangeMode = modifierContext.getAutoRange();
			// Update on every pass, or once while no range is set yet or a range is pending
			boolean forceUpdateRange = autoRangeMode == com.ixvevio.charting.visuals.axes.AutoRangeMode.Always || autoRangeMode == com.ixvevio.charting.visuals.axes.AutoRangeMode.Once && (!modifierContext.isRangeSet() || modifierContext.hasPendingRange());

			if (forceUpdateRange){
				updateAxisRange(modifierContext);
			}
		}
		catch (Exception e){
			Logger logger = Logger.getInstance();
			logger.logException(e);
		}
	}

	
	public void updateAxisRange(Axis modifierContext){
		// The mode is checked again here, so a direct call under any other auto-range mode does
		// nothing.
		if (modifierContext.getAutoRange() == com.ixvevio.charting.visuals.axes.AutoRangeMode.Always || modifierContext.getAutoRange() == com.ixvevio.charting.visuals.axes.AutoRangeMode.Once){
			MutableSeries visibleRange = modifierContext.getVisibleRange(true);
			// An absent or invalid visible range leaves the axis range unchanged.
			if (visibleRange != null && visibleRange.isValid()){
				modifierContext.getAxisRange().setMinMaxDouble(visibleRange.getMinAsDouble(), visibleRange.getMaxAsDouble());
			}
		}
	}

	
	@Override
	public void onAxisRangeChanged(Axis modifierContext, MutableSeries oldVisibleRange, MutableSeries newVisibleRange, boolean isChanged){
	}

	
	@Override
	public final void drawSafely(Axis modifierContext){
		if (isSuspended()){
			return;
		}

		try (UpdateSuspender suspender = modifierContext.createUpdateSuspender()){
			suspender.setSuspended(false);
			onDraw(modifierContext);
		}
		catch (Exception e){
			Logger logger = Logger.getInstance();
			logger.logException(e);
		}
	}

	
	public abstract void onDraw(Axis modifierContext);

	
	@Override
	public final UpdateSuspender getSuspender(){
		// Each call creates a new suspender object for this modifier.
		return new UpdateSuspenderImpl(this);
	}

	@Override
	public final AtomicInteger getUpdateSuspenderCount(){
		return updateSuspenderCount;
	}

	
	public final boolean isSuspended(){
		return UpdateSuspenderImpl.isSuspended(this);
	}
}

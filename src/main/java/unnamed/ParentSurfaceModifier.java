package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base modifier bound to a parent surface of the given type. Render, update and draw run the
 * subclass hooks only while not suspended, and they log exceptions instead of letting them
 * propagate.
 */
public abstract class ParentSurfaceModifier<TParentSurface extends ThemedSurfaceHost> implements SurfaceModifier{
	public final Class<TParentSurface> parentSurfaceType;

	
	/**
	 * Shared with UpdateSuspenderImpl through getUpdateSuspenderCount, which decides isSuspended.
	 */
	public final AtomicInteger updateSuspenderCount;
	public boolean attached;
	public TParentSurface parentSurface;

	
	public ParentSurfaceModifier(Class<TParentSurface> parentSurfaceType){
		updateSuspenderCount = new AtomicInteger();
		
		this.parentSurfaceType = parentSurfaceType;
	}

	
	@Override
	public boolean isAttached(){
		return attached;
	}

	
	@SuppressWarnings("unchecked")
	@Override
	public void onAttach(AttachContext arg){
		// Looked up from the attach context by type. It stays null outside the attach/detach
		// window.
		parentSurface = (TParentSurface) arg.getService(parentSurfaceType);
		attached = true;
	}

	@Override
	public void onPrepare(UpdateSuspender arg){
	}

	@Override
	public void onDetach(){
		parentSurface = null;
		attached = false;
	}

	
	@Override
	public final void renderSafely(ModifierContext modifierContext){
		if (isSuspended()){
			return;
		}

		// try-with-resources closes the suspender even when onRender throws.
		try (UpdateSuspender suspender = modifierContext.createUpdateSuspender()){
			suspender.setSuspended(false);
			onRender(modifierContext);
		}
		catch (Exception e){
			Logger logger = Logger.getInstance();
			logger.logException(e);
		}
	}

	
	public abstract void onRender(ModifierContext modifierContext);

	@Override
	public final void forwardRender(){
		// Guard needed because parentSurface is null while detached.
		if (attached){
			parentSurface.forwardRender();
		}
	}

	
	@Override
	public final void updateSafely(ModifierContext modifierContext){
		if (isSuspended()){
			return;
		}

		try (UpdateSuspender suspender = modifierContext.createUpdateSuspender()){
			suspender.setSuspended(false);

			com.ixvevio.charting.visuals.axes.AutoRangeMode autoRangeMode = modifierContext.getAutoRangeMode();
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

	
	public void updateAxisRange(ModifierContext modifierContext){
		// The mode is checked again so that direct callers only translate for Always or Once. An
		// invalid or null visible range leaves the axis untouched.
		if (modifierContext.getAutoRangeMode() == com.ixvevio.charting.visuals.axes.AutoRangeMode.Always || modifierContext.getAutoRangeMode() == com.ixvevio.charting.visuals.axes.AutoRangeMode.Once){
			IndexedSeriesValueRange visibleRange = modifierContext.getVisibleRange(true);
			if (visibleRange != null && visibleRange.isValid()){
				modifierContext.getAxisRange().translate(visibleRange.getDelta(), visibleRange.getLength());
			}
		}
	}

	
	@Override
	public void onAxisRangeChanged(ModifierContext modifierContext, IndexedSeriesValueRange oldVisibleRange, IndexedSeriesValueRange newVisibleRange, boolean isChanged){
	}

	
	@Override
	public final void drawSafely(ModifierContext modifierContext){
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

	
	public abstract void onDraw(ModifierContext modifierContext);

	
	@Override
	public final UpdateSuspender createUpdateSuspender(){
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

/*
 * Keeps a list of annotation labels in step with this line annotation's lifecycle and drawing. A
 * collection observer feeds each change to reattachAnnotations, which detaches removed labels and
 * attaches added ones once the annotation is initialized; layout and axis changes reattach the
 * whole list, and setting the service locator attaches it. invalidateView, updateRender, stroke
 * and style changes are forwarded to every label, and a range change recomputes the formatted axis
 * value before labels are notified. Subclasses supply the axis and the default placement; the
 * nested renderer draws each label at its resolved placement and hit-tests labels after the base
 * handle.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class AnnotatedSeriesBase
        extends LineAnnotation {
    /**
     * Starts with a LabelFormatter; updateLabelValue reads it through getAxisLabelFormatter, and
     * when it is null no label text is produced.
     */
    public final ObservableValue<AxisLabelFormatter> formattedValueProvider = new ObservableValue<>(new LabelFormatter());
    public final ObservableValue<CharSequence> labelValueHolder = new ObservableValue<>();
    /**
     * Cached between range changes: updateLabelValue reuses it while its axis is still the used
     * axis and replaces it when the axis differs.
     */
    public AxisLabelState labelState;
    public final ObservableCollection<AnnotationLabel> annotations = new ObservableCollection<AnnotationLabel>();
    /**
     * Each change passes its old and new items to reattachAnnotations, so removed labels get
     * onDetach and added labels get onAttach with the current services.
     */
    public final CollectionObserver<AnnotationLabel> annotationListener = new CollectionObserver<AnnotationLabel>() {
        @Override
        public void onCollectionChanged(ObservableCollection<AnnotationLabel> sender, CollectionChangedEventArgs<AnnotationLabel> args) {
            reattachAnnotations(args.getOldItems(), args.getNewItems());
        }
    };

    public AnnotatedSeriesBase(Context context) {
        super(context);
        // Registered in the constructor so every later add or remove on the list reaches the
        // observer.
        this.initListeners();
    }

    private void initListeners() {
        this.annotations.addObserver(this.annotationListener);
    }

    @Override
    public void reset() {
        // Labels are detached before the base reset runs.
        this.detachAnnotations(this.annotations);
        super.reset();
    }

    public abstract Axis2 getUsedAxis();

    public abstract com.ixvevio.charting.visuals.annotations.AnnotationPosition getDefaultPlacement();

    @Override
    public void invalidateView() {
        super.invalidateView();
        this.invalidateAnnotations();
    }

    @Override
    public void onLayoutChanged() {
        super.onLayoutChanged();
        // Passing the same list as old and new detaches and then reattaches every label, so each
        // label attaches again after the layout change.
        this.reattachAnnotations(this.annotations, this.annotations);
    }

    @Override
    public void updateRender() {
        super.updateRender();
        this.layoutAnnotations();
    }

    @Override
    public void onAxisChanged() {
        super.onAxisChanged();
        // Same detach-then-attach of every label, here after the axis changes.
        this.reattachAnnotations(this.annotations, this.annotations);
    }

    public final void reattachAnnotations(List<AnnotationLabel> oldItems, List<AnnotationLabel> newItems) {
        // Before initialization nothing is attached or detached; setServiceLocator attaches the
        // full list later.
        if (!isInitialized()) {
            return;
        }
        this.detachAnnotations(oldItems);
        this.attachAnnotations(newItems);
    }

    @Override
    public void setServiceLocator(AttachContext context) {
        super.setServiceLocator(context);
        // Labels added before services were available get attached here.
        this.attachAnnotations(this.annotations);
    }

    public final void attachAnnotations(List<AnnotationLabel> annotationLabelList) {
        // The services are fetched once and shared by every label attached in this pass.
        AttachContext context = this.getServices();
        int i = 0;

        for (int size = annotationLabelList.size(); i < size; ++i) {
            AnnotationLabel item = annotationLabelList.get(i);
            item.onAttach(context);
        }

    }

    public final void detachAnnotations(List<AnnotationLabel> annotationLabelList) {
        int i = 0;

        for (int size = annotationLabelList.size(); i < size; ++i) {
            annotationLabelList.get(i).onDetach();
        }
    }

    @Override
    public void applyStyle(StyleContext context) {
        super.applyStyle(context);

        for (int i = 0; i < this.annotations.size(); ++i) {
            this.annotations.get(i).onSeriesUpdated(context);
        }

    }

    public final AxisLabelFormatter getAxisLabelFormatter() {
        return this.formattedValueProvider.getValue();
    }

    public final void setAxisLabelFormatter(AxisLabelFormatter provider) {
        this.formattedValueProvider.setValueAndDisableNotifications(provider);
    }

    public final CharSequence getLabelValue() {
        return this.labelValueHolder.getValue();
    }

    public final void setLabelValue(CharSequence labelValue) {
        this.labelValueHolder.setValueAndDisableNotifications(labelValue);
    }

    @Override
    public void onStrokeChanged(StrokeStyle stroke) {
        super.onStrokeChanged(stroke);

        for (int i = 0; i < this.annotations.size(); ++i) {
            this.annotations.get(i).refreshLabelStyle();
        }

    }

    public final void invalidateAnnotations() {
        int i = 0;

        for (int size = this.annotations.size(); i < size; ++i) {
            this.annotations.get(i).onRender();
        }

    }

    public final void layoutAnnotations() {
        int i = 0;

        for (int size = this.annotations.size(); i < size; ++i) {
            this.annotations.get(i).updateLayout();
        }

    }

    @Override
    public void applyRange(DataScale oldRange, DataScale newRange) {
        super.applyRange(oldRange, newRange);
        // The label text is recomputed first, so labels notified below can pick up the value for
        // the new range.
        this.updateLabelValue();

        for (int i = 0, size = this.annotations.size(); i < size; ++i) {
            AnnotationLabel annotation = this.annotations.get(i);
            annotation.notifyLabelChanged();
        }

    }

    public final ChartRenderable getAnnotationSurfaceFor(com.ixvevio.charting.visuals.annotations.AnnotationPosition placement) {
        // Auto is resolved first; an Axis placement draws on the used axis's attacher, and any
        // other placement goes to the parent's underlay surface when the surface setting is
        // BelowChart, otherwise to its overlay.
        if (resolvePlacement(placement) == com.ixvevio.charting.visuals.annotations.AnnotationPosition.Axis) {
            return (ChartRenderable) this.getUsedAxis().getAttacher();
        } else {
            AnnotationSurface parentSurface = this.getParentSurface();
            return this.getAnnotationSurface() == com.ixvevio.charting.visuals.annotations.AnnotationPlacement.BelowChart ? parentSurface.getAnnotationUnderlaySurface() : parentSurface.getAnnotationOverlaySurface();
        }
    }

    public final com.ixvevio.charting.visuals.annotations.AnnotationPosition resolvePlacement(com.ixvevio.charting.visuals.annotations.AnnotationPosition placement) {
        // Only Auto is replaced, by the subclass default; every other placement passes through
        // unchanged.
        return placement == com.ixvevio.charting.visuals.annotations.AnnotationPosition.Auto ? this.getDefaultPlacement() : placement;
    }

    public final void updateLabelValue() {
        // An x axis takes X1 and any other axis takes Y1; with no axis the value stays null and
        // the label text is left unchanged.
        Comparable<?> updatedValue = null;
        final Axis2 usedAxis = this.getUsedAxis();
        if (usedAxis != null) {
            updatedValue = usedAxis.isXAxis() ? this.getX1() : this.getY1();
        }

        AxisLabelFormatter formatter = this.getAxisLabelFormatter();
        if (updatedValue != null && formatter != null) {
            // Reaching this point implies a non-null axis, because updatedValue is set only when
            // usedAxis is non-null.
            if (this.labelState != null && this.labelState.getAxis() == usedAxis) {
                this.labelState.setValue(updatedValue);
            } else {
                this.labelState = usedAxis.createLabelState(updatedValue);
            }

            final CharSequence formatted = formatter.format(this.labelState);
            // Stored with setValueIfEnabled, whereas setLabelValue uses
            // setValueAndDisableNotifications.
            this.labelValueHolder.setValueIfEnabled(formatted);
        }
    }

    public abstract static class AnnotationsRenderer<T extends AnnotatedSeriesBase>
            extends LineAnnotation.LineAnnotationAdorner<T> {
        public AnnotationsRenderer(T renderable, boolean screenSpace) {
            super(renderable, screenSpace);
        }

        @Override
        public void prepare(AnnotationCoordinates coordinates, SurfaceLayout.LayoutParams lp) {
            super.prepare(coordinates, lp);
            // The loop variable below shadows the inherited annotation field, so the series is
            // read through this.annotation.
            final ArrayList<AnnotationLabel> annotations = ((AnnotatedSeriesBase) annotation).annotations;

            for (int i = 0; i < annotations.size(); i++) {
                AnnotationLabel annotation = annotations.get(i);
                drawAnnotation(
                        coordinates,
                        annotation.layoutParams,
                        ((AnnotatedSeriesBase) this.annotation).resolvePlacement(annotation.getLabelPlacement())
                );
            }
        }

        @Override
        public DragCallback hitTestHandle(float x, float y, SeriesEventListener eventListener) {
            // A hit on the base handle wins; otherwise labels are tested in list order, the first
            // hit is returned, and null means nothing was hit.
            final DragCallback baseHit = super.hitTestHandle(x, y, eventListener);
            if (baseHit != null) {
                return baseHit;
            }

            final ArrayList<AnnotationLabel> annotations = ((AnnotatedSeriesBase) annotation).annotations;

            for (int i = 0; i < annotations.size(); i++) {
                final AnnotationLabel annotation = annotations.get(i);
                if (HitTestHelper.isHit(annotation, x, y, eventListener)) {
                    return createHitInfo(annotation);
                }
            }

            return null;
        }

        public abstract DragCallback createHitInfo(AnnotationLabel annotation);

        public abstract void drawAnnotation(
                AnnotationCoordinates coordinates,
                SurfaceLayout.LayoutParams lp,
                com.ixvevio.charting.visuals.annotations.AnnotationPosition placement
        );
    }
}

/*
 * Shows an annotation's label text and styles it by where the label sits. On attach it gets the
 * host from the context's Annotation service, applies a style and joins the surface for its
 * placement. On detach it leaves that surface and drops the host. The plain style clears the
 * background and colors the text with the stroke color. The rounded style fills a rounded
 * background with that color and derives the text color from it. Changing placement while attached
 * moves the view to the other surface.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.util.TypedValue;

import com.ixvevio.charting.visuals.annotations.AnnotationPosition;

public class AnnotationLabel extends ViewBase {

    /**
     * Default label style. Without a stroke the text is black.
     */
    public static final CanvasCallback<AnnotationLabel> plainStyle = new CanvasCallback<AnnotationLabel>() {
        @Override
        public void apply(AnnotationLabel view) {
            view.setBackground(null);

            AnnotationLabel.applyTextColor(view, AnnotationLabel.getLabelColor(view));
        }
    };
    /**
     * Default axis style. The 2dp corner radius is converted with the display density, so 2dp at
     * density 3 gives 6px.
     */
    public static final CanvasCallback<AnnotationLabel> roundedStyle = new CanvasCallback<AnnotationLabel>() {
        @Override
        public void apply(AnnotationLabel view) {
            final int borderColor = AnnotationLabel.getLabelColor(view);
            final int borderRadius = Math.round(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 2F,
                    view.getContext().getResources().getDisplayMetrics()));

            final PaintDrawable background = new PaintDrawable(borderColor);
            background.setCornerRadius(borderRadius);
            view.setBackground(background);

            // text on the filled background takes a color derived from the fill
            AnnotationLabel.applyTextColor(view, ColorUtils.textColorFor(borderColor));
        }
    };
    /**
     * Both style properties are built in the constructor with a callback that reruns
     * refreshLabelStyle.
     */
    public final ObservableValue<CanvasCallback<AnnotationLabel>> labelStyleProperty;
    public final ObservableValue<CanvasCallback<AnnotationLabel>> axisLabelStyleProperty;
    public final SurfaceLayout.LayoutParams layoutParams = new SurfaceLayout.LayoutParams(-2, -2);
    /**
     * Defaults to Auto. Returns early when detached, because annotationSurface is only set between
     * onAttach and onDetach.
     */
    public final ObservableValue<AnnotationPosition> labelPlacementProperty = new ObservableProperty<AnnotationPosition>(new ObservableProperty.ChangeListener() {
        @Override
        public void onPropertyChanged(Object o, Object o1) {
            if (!AnnotationLabel.this.isAttached()) {
                return;
            }
            final AnnotationPosition oldValue = (AnnotationPosition) o;
            final AnnotationPosition newValue = (AnnotationPosition) o1;
            annotationSurface.getAnnotationSurfaceFor(oldValue).detachView(AnnotationLabel.this);
            annotationSurface.getAnnotationSurfaceFor(newValue).attachView(AnnotationLabel.this);
            annotationSurface.refresh2();
        }
    }, AnnotationPosition.Auto);
    /**
     * Null means detached. refreshLabelStyle and notifyLabelChanged do nothing while it is null.
     */
    public AnnotatedSeriesBase annotationSurface;

    public AnnotationLabel(Context context) {
        super(context);

        // Shared by both style properties, so changing either style restyles the label.
        final Callback refreshCallback = new Callback() {
            @Override
            public void invoke() {
                refreshLabelStyle();
            }
        };

        labelStyleProperty = new ObjectValue<CanvasCallback<AnnotationLabel>>(
                refreshCallback, plainStyle);

        axisLabelStyleProperty = new ObjectValue<CanvasCallback<AnnotationLabel>>(
                refreshCallback, roundedStyle);

        setLayoutParams(this.layoutParams);

        // Uses the same 2dp-to-pixel conversion as the rounded corner, and applies it on all four
        // sides.
        int padding = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2F,
                context.getResources().getDisplayMetrics()));
        setPadding(padding, padding, padding, padding);
    }

    /**
     * Builds a new FontStyle that changes only the color and keeps typeface, size and the enabled
     * flag.
     */
    public static void setTextColor(AnnotationLabel view, int textColor) {
        final FontStyle fontStyle = view.getFontStyle();
        final FontStyle newStyle = new FontStyle(fontStyle.typeface,
                fontStyle.size, textColor, fontStyle.enabled);
        view.textStyle.applyStyle(newStyle);
    }

    public static int getLabelColor(AnnotationLabel view) {
        return getStrokeColor(view);
    }

    public static void applyTextColor(AnnotationLabel view, int textColor) {
        setTextColor(view, textColor);
    }

    // stroke color of the annotation, black when it has no stroke
    public static int getStrokeColor(AnnotationLabel view) {
        // Reads the host, so annotationSurface must be set. refreshLabelStyle checks this before
        // it applies a style.
        final StrokeStyle stroke = view.annotationSurface.getStroke();
        return stroke != null ? stroke.getColor() : Color.BLACK;
    }

    private ChartRenderable getSurface() {
        // Passes the placement as stored, not the resolved one that refreshLabelStyle uses.
        return annotationSurface.getAnnotationSurfaceFor(getLabelPlacement());
    }

    public final AnnotationPosition getLabelPlacement() {
        return this.labelPlacementProperty.getValue();
    }

    public final void setLabelPlacement(AnnotationPosition value) {
        this.labelPlacementProperty.setValueAndDisableNotifications(value);
    }

    public final void refreshLabelStyle() {
        if (this.annotationSurface == null) {
            return;
        }
        // The host turns the stored placement into a concrete one. Only Axis selects the axis
        // style; every other resolved value selects the label style.
        final AnnotationPosition labelPlacement = this.annotationSurface.resolvePlacement(this.getLabelPlacement());
        final CanvasCallback<AnnotationLabel> labelStyle = labelPlacement == AnnotationPosition.Axis ? getAxisLabelStyle() : getLabelStyle();

        labelStyle.apply(this);
    }

    public final CanvasCallback<AnnotationLabel> getAxisLabelStyle() {
        return axisLabelStyleProperty.getValue();
    }

    public final void setAxisLabelStyle(CanvasCallback<AnnotationLabel> callback) {
        this.axisLabelStyleProperty.setValueAndDisableNotifications(callback);
    }

    @Override
    public void onDetach() {
        // Leaves the surface before clearing the host, because getSurface reads annotationSurface.
        this.getSurface().detachView(this);
        this.annotationSurface = null;

        super.onDetach();
    }

    public void notifyLabelChanged() {
        if (this.annotationSurface != null) {
            // Copies the host's current label value into the text. This does nothing while
            // detached.
            this.text.setValue(this.annotationSurface.getLabelValue());
        }
    }

    @Override
    public void onAttach(AttachContext context) {
        super.onAttach(context);
        // The host must be set first, because both refreshLabelStyle and getSurface read it.
        this.annotationSurface = Preconditions.cast(context.getService(Annotation.class), AnnotatedSeriesBase.class);
        this.refreshLabelStyle();
        this.getSurface().attachView(this);
    }

    public final CanvasCallback<AnnotationLabel> getLabelStyle() {
        return labelStyleProperty.getValue();
    }

    public final void setLabelStyle(CanvasCallback<AnnotationLabel> callback) {
        labelStyleProperty.setValueAndDisableNotifications(callback);
    }
}

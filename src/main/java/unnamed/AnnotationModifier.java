package unnamed;

import android.content.Context;

import java.util.List;

/**
 * A chart modifier that adds a label annotation for each renderable series of the
 * {@link AnnotationSurface}. The annotation values are formatted by the Y {@link Axis2} of the
 * target series.
 *
 * @see UpdatableLabel
 */
public class AnnotationModifier extends ChartModifierBase {
  /**
   * Default filter for the no-argument constructor, so every series gets a label.
   */
  public final static ValuePredicate<Node> alwaysTrue = series -> acceptAll(series);

  public final ReadOnlyProjectionList<ToggleableModifier, RenderableSeries> modifiers;

  /**
   * Initializes a new instance of the {@link AnnotationModifier} class.
   */
  public AnnotationModifier() {
    this(new DefaultModifierFactory(alwaysTrue));
  }

  /**
   * Initializes a new instance of the {@link AnnotationModifier} class.
   *
   * @param factory: A modifier factory that is used to create child modifiers for each target node.
   */
  public AnnotationModifier(ModifierFactory factory) {
    //noinspection FunctionalExpressionCanBeFolded
    modifiers = new ReadOnlyProjectionList<>(node -> factory.createModifier(node));
    // Every change of the projected list, including clearing the source, goes through
    // applyToModifiers, so old children are reset and new ones receive the locator.
    modifiers.addObserver(this::applyToModifiers);
  }

  @Override
  public void reset() {
    clearRenderableSeries();
    super.reset();
  }

  @Override
  public void onUpdate() {
    super.onUpdate();
    // Children are rebuilt only once this modifier is initialized; before that, nothing is cleared
    // or assigned.
    if (isInitialized()) {
      // clear source to remove previously attached modifiers before
      // reassigning to current source to update modifiers service locator
      clearRenderableSeries();
      // assign current source, which updates the children
      updateRenderableSeries();
    }
  }

  /**
   * Does nothing while there is no surface or no series set, so the previous source stays in
   * place.
   */
  public final void updateRenderableSeries() {
    final AnnotationSurface annotationSurface = getParentSurface();
    if (annotationSurface == null) {
      return;
    }

    final RenderableSeriesCollection renderableSeries = annotationSurface.getRenderableSeries();
    if (renderableSeries == null) {
      return;
    }

    modifiers.setSource(renderableSeries);
  }

  @Override
  public void setServiceLocator(AttachContext serviceLocator) {
    super.setServiceLocator(serviceLocator);
    // The base locator is set first because applyToModifiers checks isInitialized and hands
    // lifecycle to each new child.
    updateRenderableSeries();
  }

  public void clearRenderableSeries() {
    // clear source to remove previously attached modifiers
    modifiers.setSource(null);
  }

  @Override
  public void setVisible(boolean visible) {
    super.setVisible(visible);

    // update visibility of all child modifiers
    for (int i = 0, n = modifiers.size(); i < n; i++) {
      modifiers.get(i).setVisible(visible);
    }
  }

  private void applyToModifiers (ObservableCollection modifiers,
                                 CollectionChangedEventArgs e) {
    // ensure modifier is initialized before loading into target
    if (isInitialized()) {
      // Every new child shares this modifier's lifecycle as its locator.
      final ServiceLocator locator = serviceContainer;

      // remove old modifiers and dispose them
      final List oldItems = e.getOldItems();
      // Resetting removes each old child's label from the surface and detaches it, before the new
      // children attach.
      for (int i = 0; i < oldItems.size(); i++) {
        ((ToggleableModifier) oldItems.get(i)).reset();
      }

      // add new modifiers
      final List newItems = e.getNewItems();
      for (int i = 0, n = newItems.size(); i < n; i++) {
        // set locator to receive service on attach
        ((ToggleableModifier) newItems.get(i)).setServiceLocator(locator);
      }
    }
  }

  /**
   * Accepts every series.
   */
  public static boolean acceptAll(Node series) {
    return true;
  }

  /**
   * An annotation updater that also sets the value formatted by the Y axis of the series.
   *
   * @see UpdatableLabel
   */
  public static class FormattedAnnotationUpdater extends AnnotationUpdater<UpdatableLabel> {

    /**
     * Initializes a new instance of the {@link FormattedAnnotationUpdater} class.
     *
     * @param series: The target series.
     * @param filter: The predicate used to filter the series that receive a label.
     */
    public FormattedAnnotationUpdater(Node series, ValuePredicate<Node> filter) {
      super(series, filter);
    }

    /**
     * Sets the position and text of annotation based on <code>value</code>.
     *
     * @param annotation: The annotation to set the values.
     * @param value: The value to be set to the annotation.
     * @param index: The background color of the annotation.
     */
    @Override
    public void setAnnotationValues(UpdatableLabel annotation, Comparable<?> value, int index) {
      super.setAnnotationValues(annotation, value, index);

      // Without a Y axis the formatted value is left as it was, while position and color are still
      // set by super.
      final Axis2 axis = series.getYAxis();
      if (axis != null) {
        annotation.setText(formatValue(axis, value));
      }
    }
  }

  /**
   * A toggleable modifier that shows an {@link UpdatableLabel} for a single series.
   *
   * @see UpdatableLabel
   */
  public static class LabelModifier extends BaseModifier {
    public UpdatableLabel label;

    /**
     * Initializes a new instance of the {@link LabelModifier} class.
     *
     * @param series: The target series.
     * @param filter: The predicate used to filter the series that receive a label.
     */
    public LabelModifier(Node series, ValuePredicate<Node> filter) {
      super(series, filter);
    }

    @Override
    public final void onAttach(Context context) {
      // A new label is created on every attach, so a reattached modifier never reuses an earlier
      // label.
      label = createLabel(context);
    }

    @Override
    public void onDetach() {
      label = null;
    }

    @Override
    public void addAnnotation(AnnotationSurface annotationSurface) {
      // add annotation to annotation surface
      CollectionUtil.addIfAbsent(annotationSurface.getAnnotations(), label);
    }

    @Override
    public void removeAnnotation(AnnotationSurface annotationSurface) {
      // remove annotation from annotation surface
      annotationSurface.getAnnotations().remove(label);
    }

    /**
     * Creates an instance of the {@link UpdatableLabel} annotation used by default with {@link
     * AnnotationModifier}.
     *
     * @see UpdatableLabel
     */
    public UpdatableLabel createLabel(Context context) {
      return new UpdatableLabel(context, new FormattedAnnotationUpdater(series, filter));
    }
  }

  /**
   * A text annotation whose value is updated from the target series.
   *
   * @see LabelModifier
   * @see AnnotationModifier
   */
  public static class UpdatableLabel extends AxisMarkerAnnotation {
    public final AnnotationUpdater<UpdatableLabel> updater;

    /**
     * Initializes a new instance of the {@link UpdatableLabel} class.
     *
     * @param context:  Android context
     * @param updater:  The updater instance for updating the label.
     */
    public UpdatableLabel(Context context, AnnotationUpdater<UpdatableLabel> updater) {
      super(context);
      this.updater = updater;
    }

    @Override
    public void assignAxes(Axis2 xAxis, Axis2 yAxis) {
      // The updater runs before the base implementation, so the base sees the current value and
      // hidden state.
      updater.update(this);
      super.assignAxes(xAxis, yAxis);
    }

    @Override
    public void setServiceLocator(AttachContext serviceLocator) {
      // Axis ids are copied from the series before the base attaches, so the label binds to the
      // same axes as its series; updater.series must not be null here.
      final Node series = updater.series;
      setXAxisId(series.getXAxisId());
      setYAxisId(series.getYAxisId());

      super.setServiceLocator(serviceLocator);
    }
  }

/**
 * A child modifier of {@link AnnotationModifier} whose visibility can be toggled.
 */
public interface ToggleableModifier extends SceneController {
  /**
   * Sets the visibility of the modifier.
   * @param visible: <b>True</b> to make the modifier visible; otherwise, <b>false</b>.
   */
  void setVisible(boolean visible);
}

/**
 * A factory for creating child modifiers for each target node.
 */
public interface ModifierFactory {
  ToggleableModifier createModifier(Node series);
}

  /** An updater for {@link AnnotationBase} values. */
  public static class AnnotationUpdater<TAnnotation extends AnnotationBase> {
    public final Node series;
    public final ValuePredicate<Node> filter;

    public AnnotationUpdater(Node series, ValuePredicate<Node> filter) {
      this.series = series;
      this.filter = filter;
    }

    /**
     * Test if <code>series</code> is eligible to be displayed based on its data series.
     *
     * @param source The target series.
     * @param dataSeries The data series of the target series.
     * @return <code>true</code> if the current series is eligible to be displayed; otherwise,
     *     <code>false</code>.
     */
    public boolean isEligible (Node source, TypedLinkedMap<?,?> dataSeries) {
      // A null or empty data series, a hidden series, or one the filter rejects all make the label
      // hidden.
      return source.isVisible() && dataSeries != null && dataSeries.getCount() > 0 && filter.test(source);
    }

    /**
     * Sets the position and text of <code>annotation</code> based on <code>value</code>.
     *
     * @param annotation: The annotation to set the values.
     * @param value:      The value to be set to the annotation.
     * @param index:      The background color of the annotation.
     */
    public void setAnnotationValues(TAnnotation annotation, Comparable<?> value, int index) {
      annotation.setXAxisId(series.getXAxisId());
      annotation.setYAxisId(series.getYAxisId());
      annotation.setY1(value);
      annotation.setBackgroundColor(index);
    }

    public CharSequence formatValue (Axis2 axis, Comparable<?> value) {
      final CharSequence formattedValue = axis.format(value);
      return formattedValue;
    }

    /** Updates the <code>annotation</code> values based on the properties of the target series. */
    public final void update(TAnnotation annotation) {
      // The suspender is resumed in the finally block even when locking or reading values throws.
      final UpdateSuspender suspender = annotation.getSuspender();
      try {
        suspender.setSuspended(false);

        final Node node = series;
        // With no series, the hidden state of the annotation is left unchanged.
        if (node != null) {
          // get the data series that will be used to set the annotation values
          final TypedLinkedMap<?, ?> dataSeries = node.getDataSeries();
          if (dataSeries == null) {
            annotation.setIsHidden(true);
            return;
          }

          // lock the data series while computing values
          final Lock2 lock = dataSeries.getLock();
          // The lock is held across the eligibility test and the value read, so the count and the
          // latest value come from one state; it is released in finally.
          lock.lock();
          try {
            boolean hideAnnotation = true;
            // test if series is eligible before setting annotation values
            if (isEligible (node, dataSeries)) {
              // A data series that is neither an XY nor an XYY data series keeps the label hidden.
              hideAnnotation = !applyValue(annotation, node, dataSeries);
            }

            annotation.setIsHidden(hideAnnotation);
          } finally {
            lock.unlock();
          }
        }
      } finally {
        // resume suspender
        suspender.dispose();
      }
    }

    /** Sets the annotation values from the data series; returns whether values were applied. */
    public boolean applyValue(TAnnotation annotation, Node node, TypedLinkedMap<?, ?> dataSeries) {
      // The XYY series (Y and Y1) is checked first: it is an XY series too.
      if (dataSeries instanceof XyDataSeries) {
        final XyDataSeries<?, ?> valuesSeries = (XyDataSeries<?, ?>) dataSeries;
        final Comparable latestValue = Preconditions.checkNotNull(valuesSeries.getValue(), "value");

        final ThemeProviderRenderableSeries bandSeries = Preconditions.castOrNull(node, ThemeProviderRenderableSeries.class);
        final int renderSurfaceIndex;
        if (bandSeries != null) {
          // choose the band by comparing the value with the base value
          double baseValue = Checks.toDouble(Preconditions.checkNotNull(valuesSeries.getBaseValue(), "value"));
          double value = Checks.toDouble(latestValue);
          final StrokeStyle selection = value >= baseValue
              ? bandSeries.getStrokeStyle()
              : bandSeries.getBorderStrokeStyle();
          // The index of the chosen band is passed on as the background color index.
          renderSurfaceIndex = selection.getColor();
        } else {
          renderSurfaceIndex = node.getRangeIndex();
        }

        setAnnotationValues(annotation, latestValue, renderSurfaceIndex);
        return true;
      } else if (dataSeries instanceof XySeriesSource) {
        // set value of single value series
        final XySeriesSource<?, ?> singleValueSeries = (XySeriesSource<?, ?>) dataSeries;
        Comparable value = singleValueSeries.getValue();
        setAnnotationValues(annotation, value, node.getRangeIndex());
        return true;
      }
      return false;
    }
  }

  /** Base for label modifiers */
  public static abstract class BaseModifier implements ToggleableModifier {
    public final ServiceLocator lifecycle = new ServiceLocator();

    public final Node series;
    public final ValuePredicate<Node> filter;

    public AnnotationSurface annotation;
    public boolean visible;

    public abstract void onAttach (Context context);
    public abstract void onDetach ();

    public abstract void addAnnotation (AnnotationSurface surface);
    public abstract void removeAnnotation (AnnotationSurface surface);

    public BaseModifier (Node series, ValuePredicate<Node> filter) {
      this.series = series;
      this.filter = filter;
    }

    @Override
    public final boolean isInitialized () {
      return lifecycle.isInitialized();
    }

    @Override
    public void reset() {
      // The annotation is removed before onDetach because LabelModifier.onDetach clears the label;
      // the other order would remove null.
      removeAnnotation(annotation);
      onDetach();
      annotation = null;
      lifecycle.reset();
    }

    @Override
    public void setServiceLocator(AttachContext serviceLocator) {
      lifecycle.setServiceLocator(serviceLocator);

      final VisibilityService visibilityService = lifecycle.getService(VisibilityService.class);
      // Visibility is taken from the service on attach, replacing any value set earlier by
      // setVisible.
      visible = visibilityService.isVisible();

      annotation = lifecycle.getService(AnnotationSurface.class);
      // onAttach must run before refresh, since refresh adds the label created there.
      onAttach(annotation.getContext());

      refresh();
    }

    @Override
    public void setVisible (boolean visible) {
      this.visible = visible;
      refresh();
    }

    public final void refresh () {
      // Before a locator is set, visibility is only stored, and it is applied when the modifier
      // attaches.
      if (isInitialized()) {
        if (visible) {
          addAnnotation(annotation);
        } else {
          removeAnnotation(annotation);
        }
      }
    }
  }

  /**
   * Default factory used to create {@link LabelModifier} instances.
   */
  public static class DefaultModifierFactory implements ModifierFactory {
    public final ValuePredicate<Node> filter;

    /**
     * Initializes a new instance of the {@link DefaultModifierFactory} class.
     * @param filter: The predicate passed to each created modifier.
     */
    public DefaultModifierFactory(ValuePredicate<Node> filter) {
      this.filter = filter;
    }

    @Override
    public ToggleableModifier createModifier(Node series) {
      return new LabelModifier(series, filter);
    }
  }
}

package unnamed;

import android.animation.Animator;
import android.animation.FloatEvaluator;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.view.animation.LinearInterpolator;

/**
 * Base for fluent animation builders. TBuilder is the concrete subclass, so each setter returns it
 * through self() and chained calls keep subclass-only methods available.
 */
public abstract class AnimationBuilder<TBuilder extends AnimationBuilder<TBuilder>>
{
    public final Node _surface;

    /**
     * Values handed to the animator factory. By default they run from 0 to 1 with a linear
     * interpolator and a FloatEvaluator.
     */
    public float[] _values = { 0, 1 };
    /**
     * Defaults are a duration of 1000 and no delay, passed to the factory unchanged.
     */
    public long _duration = 1000;
    public long _delay = 0;
    public TimeInterpolator _interpolator = new LinearInterpolator();
    public TypeEvaluator<Number> _evaluator = new FloatEvaluator();

    public AnimationBuilder(Node surface)
    {
        _surface = surface;
    }

    /**
     * The animator is built when this is called, so setters used after start() do not affect it.
     * Each call creates and schedules a new animator.
     */
    public void start() {
        // The suspender is fetched once, before the animator exists, and the listener resumes that
        // same instance.
        final UpdateSuspender suspender = _surface.getSuspender();

        final Animator animator = createAnimator();

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Resume happens only when the animation actually begins, not when start()
                // returns. End, cancel and repeat leave the suspender as it is.
                suspender.dispose();
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        // Starting is deferred through UiThread.post, so start() returns before the animator runs.
        UiThread.post(new Runnable() {
            @Override
            public void run() {
                // If createAnimator hands back an animator that is already running, this stops it
                // before the restart. On one that has not started, cancel does nothing.
                animator.cancel();
                animator.start();
            }
        });
    }

    /**
     * Called once per start(), and it reads the builder fields at that moment.
     */
    public abstract Animator createAnimator();
    public abstract TBuilder self();

    /**
     * There is no range check. The value is stored as given and used at the next start().
     */
    public final TBuilder setDuration(long duration) {
        _duration = duration;
        return self();
    }

    public final TBuilder setInterpolator(TimeInterpolator interpolator) {
        _interpolator = interpolator;
        return self();
    }

    public final TBuilder setDelay(long delay) {
        _delay = delay;
        return self();
    }

    /**
     * Animates the surface through the value animator, with no series transformation.
     */
    public static class SurfaceAnimationBuilder extends AnimationBuilder<SurfaceAnimationBuilder> {
        public SurfaceAnimationBuilder(Node surface) {
            super(surface);
        }

        @Override
        public Animator createAnimator() {
            return AnimatorFactory.createValueAnimator(_surface, _duration, _delay, _interpolator, _evaluator, _values);
        }

        @Override
        public SurfaceAnimationBuilder self() { return this; }
    }

    /**
     * Uses the same RangePointValues transformations as HlSeriesBuilder, but unlike it, supports
     * withSweep.
     */
    public static class AreaSeriesBuilder extends SeriesAnimationBuilder<AreaSeriesBuilder>
    {
        public AreaSeriesBuilder(AreaSeries surface) {
            super(surface);
        }

        @Override
        public AreaSeriesBuilder self() {
            return this;
        }

        @Override
        public AreaSeriesBuilder setOffset(double offset) {
            _transformation = new SeriesInterpolator<RangePointValues>(RangePointValues.class, offset);
            return this;
        }

        @Override
        public AreaSeriesBuilder withSweep() {
            _transformation = new SeriesAnimation<RangePointValues>(RangePointValues.class);
            return this;
        }

        @Override
        public AreaSeriesBuilder setFromValue(float value) {
            _transformation = new FloatRangeBinder<RangePointValues>(RangePointValues.class, value);
            return this;
        }

        @Override
        public AreaSeriesBuilder setRange(double range, float factor) {
            _transformation = new PairedValueRenderer<RangePointValues>(RangePointValues.class, range, factor);
            return this;
        }
    }

    /**
     * Each transformation setter replaces _transformation, so only the last one called takes
     * effect. If none is called, _transformation stays null and is passed to the factory as is.
     */
    public abstract static class SeriesAnimationBuilder<TBuilder extends AnimationBuilder<TBuilder>> extends AnimationBuilder<TBuilder> {
        public SeriesAnimatorBase<?> _transformation;

        public SeriesAnimationBuilder(Node surface) {
            super(surface);
        }

        @Override
        public Animator createAnimator() {
            return AnimatorFactory.createScaleAnimator(_surface, _transformation,
                    _duration, _delay, _interpolator, _evaluator, _values);
        }

        /**
         * Same as setOffset(0), so each subclass's setOffset decides the effect.
         */
        public final TBuilder setZero() {
            return setOffset(0);
        }

        public abstract TBuilder setOffset(double value);

        public abstract TBuilder withSweep();

        /**
         * Equivalent to setRange(0, 0.5f), which is a range of 0 with a factor of 0.5.
         */
        public final TBuilder setMidpoint() {
            return setRange(0, 0.5f);
        }

        /**
         * Default factor transformation over PointValues. LineSeriesBuilder and
         * ColumnSeriesBuilder override it with their own types.
         */
        public TBuilder setFactor(float value) {
            _transformation = new FactorTransformation<PointValues>(PointValues.class, value);
            return self();
        }

        public abstract TBuilder setRange(double range, float factor);

        public abstract TBuilder setFromValue(float value);

    }

    public static class StackedSeriesBuilder extends SeriesAnimationBuilder<StackedSeriesBuilder> {
        public StackedSeriesBuilder(Node surface) {
            super(surface);
        }

        @Override
        public StackedSeriesBuilder self() { return this; }

        @Override
        public StackedSeriesBuilder setOffset(double value) {
            _transformation = new StackedOffsetTransformation<OffsetFloatSeries>(OffsetFloatSeries.class, value);
            return this;
        }

        /**
         * withSweep throws here, as it also does in HlSeriesBuilder and OhlcSeriesBuilder.
         */
        @Override
        public StackedSeriesBuilder withSweep() {
            // Always throws, and leaves _transformation unchanged.
            throw new UnsupportedOperationException("Sweep transformation isn't supported with Stacked Series and inheritors");
        }

        @Override
        public StackedSeriesBuilder setFromValue(float value) {
            _transformation = new StackedFromValueTransformation<OffsetFloatSeries>(OffsetFloatSeries.class, value);
            return this;
        }

        @Override
        public StackedSeriesBuilder setRange(double range, float factor) {
            _transformation = new BufferedFloatSeries<OffsetFloatSeries>(OffsetFloatSeries.class, range, factor);
            return this;
        }
    }

    public static class HlSeriesBuilder extends SeriesAnimationBuilder<HlSeriesBuilder>
    {
        public HlSeriesBuilder(HlSeries surface) {
            super(surface);
        }

        @Override
        public HlSeriesBuilder self() { return this; }

        @Override
        public HlSeriesBuilder setOffset(double value) {
            _transformation = new SeriesInterpolator<RangePointValues>(RangePointValues.class, value);
            return this;
        }

        @Override
        public HlSeriesBuilder withSweep() {
            throw new UnsupportedOperationException("Sweep transformation isn't supported with HlRenderableSeriesBase and inheritors");
        }

        @Override
        public HlSeriesBuilder setFromValue(float value) {
            _transformation = new FloatRangeBinder<RangePointValues>(RangePointValues.class, value);
            return this;
        }

        @Override
        public HlSeriesBuilder setRange(double range, float factor) {
            _transformation = new PairedValueRenderer<RangePointValues>(RangePointValues.class, range, factor);
            return this;
        }
    }

    /**
     * Overrides setFactor as well, so every transformation here works on LinePointValues.
     */
    public static class LineSeriesBuilder extends SeriesAnimationBuilder<LineSeriesBuilder> {
        public LineSeriesBuilder(Node surface) {
            super(surface);
        }

        @Override
        public LineSeriesBuilder self() { return this; }

        @Override
        public LineSeriesBuilder setOffset(double value) {
            _transformation = new LineOffsetTransformation<LinePointValues>(LinePointValues.class, value);
            return this;
        }

        @Override
        public LineSeriesBuilder withSweep() {
            _transformation = new LineSweepTransformation<LinePointValues>(LinePointValues.class);
            return this;
        }

        @Override
        public LineSeriesBuilder setFromValue(float value) {
            _transformation = new LineFromValueTransformation<LinePointValues>(LinePointValues.class, value);
            return this;
        }

        @Override
        public LineSeriesBuilder setRange(double range, float factor) {
            _transformation = new LineRangeTransformation<LinePointValues>(LinePointValues.class, range, factor);
            return this;
        }

        @Override
        public LineSeriesBuilder setFactor(float value) {
            _transformation = new LineFactorTransformation<LinePointValues>(LinePointValues.class, value);
            return this;
        }
    }

    /**
     * Shares the sweep, from-value and range transformations with MountainSeriesBuilder. Only
     * setOffset uses a different type.
     */
    public static class BandSeriesBuilder extends SeriesAnimationBuilder<BandSeriesBuilder> {
        public BandSeriesBuilder(PointSeriesRenderer surface) {
            super(surface);
        }

        @Override
        public BandSeriesBuilder self() { return this; }

        @Override
        public BandSeriesBuilder setOffset(double value) {
            _transformation = new FloatValuesSeries2<BandPointValues>(BandPointValues.class, value);
            return this;
        }

        @Override
        public BandSeriesBuilder withSweep() {
            _transformation = new SeriesAnimation<BandPointValues>(BandPointValues.class);
            return this;
        }

        @Override
        public BandSeriesBuilder setFromValue(float value) {
            _transformation = new FloatBufferedSeries<BandPointValues>(BandPointValues.class, value);
            return this;
        }

        @Override
        public BandSeriesBuilder setRange(double range, float factor) {
            _transformation = new PointRangeTransformation<BandPointValues>(BandPointValues.class, range, factor);
            return this;
        }
    }

    /**
     * Overrides every transformation setter, including setFactor, and all of them work on
     * FloatValuesSeries3.
     */
    public static class ColumnSeriesBuilder extends SeriesAnimationBuilder<ColumnSeriesBuilder> {
        public ColumnSeriesBuilder(ScatterSeries surface) {
            super(surface);
        }

        @Override
        public ColumnSeriesBuilder self() { return this; }

        @Override
        public ColumnSeriesBuilder setOffset(double value) {
            _transformation = new ColumnOffsetTransformation<FloatValuesSeries3>(FloatValuesSeries3.class, value);
            return this;
        }

        @Override
        public ColumnSeriesBuilder withSweep() {
            _transformation = new LineAnimationRenderer<FloatValuesSeries3>(FloatValuesSeries3.class);
            return this;
        }

        @Override
        public ColumnSeriesBuilder setFactor(float value) {
            _transformation = new FloatValuesAnimator<FloatValuesSeries3>(FloatValuesSeries3.class, value);
            return this;
        }

        @Override
        public ColumnSeriesBuilder setFromValue(float value) {
            _transformation = new SeriesAnimation3D<FloatValuesSeries3>(FloatValuesSeries3.class, value);
            return this;
        }

        @Override
        public ColumnSeriesBuilder setRange(double range, float factor) {
            _transformation = new SeriesAnimator<FloatValuesSeries3>(FloatValuesSeries3.class, range, factor);
            return this;
        }
    }

    public static class MountainSeriesBuilder extends SeriesAnimationBuilder<MountainSeriesBuilder> {
        public MountainSeriesBuilder(ChartRendererBase surface) {
            super(surface);
        }

        @Override
        public MountainSeriesBuilder self() { return this; }

        @Override
        public MountainSeriesBuilder setOffset(double value) {
            _transformation = new FloatValuesSeries<MountainPointValues>(MountainPointValues.class, value);
            return this;
        }

        @Override
        public MountainSeriesBuilder withSweep() {
            _transformation = new SeriesAnimation<MountainPointValues>(MountainPointValues.class);
            return this;
        }

        @Override
        public MountainSeriesBuilder setFromValue(float value) {
            _transformation = new FloatBufferedSeries<MountainPointValues>(MountainPointValues.class, value);
            return this;
        }

        @Override
        public MountainSeriesBuilder setRange(double range, float factor) {
            _transformation = new PointRangeTransformation<MountainPointValues>(MountainPointValues.class, range, factor);
            return this;
        }
    }

    public static class OhlcSeriesBuilder extends SeriesAnimationBuilder<OhlcSeriesBuilder> {
        public OhlcSeriesBuilder(AbstractBandRenderer surface) {
            super(surface);
        }

        @Override
        public OhlcSeriesBuilder self() { return this; }

        @Override
        public OhlcSeriesBuilder setOffset(double value) {
            _transformation = new Vector4Animation<ChartSeriesBuffers>(ChartSeriesBuffers.class, value);
            return this;
        }

        @Override
        public OhlcSeriesBuilder withSweep() {
            throw new UnsupportedOperationException("Sweep transformation isn't supported with OhlcRenderableSeriesBase and inheritors");
        }

        @Override
        public OhlcSeriesBuilder setFromValue(float value) {
            _transformation = new OhlcFromValueTransformation<ChartSeriesBuffers>(ChartSeriesBuffers.class, value);
            return this;
        }

        @Override
        public OhlcSeriesBuilder setRange(double range, float factor) {
            _transformation = new OhlcRangeTransformation<ChartSeriesBuffers>(ChartSeriesBuffers.class, range, factor);
            return this;
        }
    }

    public static class ScatterSeriesBuilder extends SeriesAnimationBuilder<ScatterSeriesBuilder> {
        public ScatterSeriesBuilder(ScatterSeries surface) {
            super(surface);
        }

        @Override
        public ScatterSeriesBuilder self() { return this; }

        @Override
        public ScatterSeriesBuilder setOffset(double value) {
            _transformation = new FloatValuesModifier<ScatterPointValues>(ScatterPointValues.class, value);
            return this;
        }

        @Override
        public ScatterSeriesBuilder withSweep() {
            _transformation = new ScatterSweepTransformation<ScatterPointValues>(ScatterPointValues.class);
            return this;
        }

        @Override
        public ScatterSeriesBuilder setFromValue(float value) {
            _transformation = new ScatterFromValueTransformation<ScatterPointValues>(ScatterPointValues.class, value);
            return this;
        }

        @Override
        public ScatterSeriesBuilder setRange(double range, float factor) {
            _transformation = new ScatterRangeTransformation<ScatterPointValues>(ScatterPointValues.class, range, factor);
            return this;
        }
    }
}

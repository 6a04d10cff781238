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
            return AnimatorFactory.createFadeAnimator(_surface, _duration, _delay, _interpolator, _evaluator, _values);
        }

        @Override
        public SurfaceAnimationBuilder self() { return this; }
    }

    /**
     * Uses the same OverlayRenderPassData transformations as HlSeriesBuilder, but unlike it, supports
     * withSweep.
     */
    public static class AreaSeriesBuilder extends SeriesAnimationBuilder<AreaSeriesBuilder>
    {
        public AreaSeriesBuilder(ChartBase surface) {
            super(surface);
        }

        @Override
        public AreaSeriesBuilder self() {
            return this;
        }

        @Override
        public AreaSeriesBuilder setOffset(double offset) {
            _transformation = new SeriesInterpolator<OverlayRenderPassData>(OverlayRenderPassData.class, offset);
            return this;
        }

        @Override
        public AreaSeriesBuilder withSweep() {
            _transformation = new SeriesAnimation<OverlayRenderPassData>(OverlayRenderPassData.class);
            return this;
        }

        @Override
        public AreaSeriesBuilder setFromValue(float value) {
            _transformation = new FloatRangeBinder<OverlayRenderPassData>(OverlayRenderPassData.class, value);
            return this;
        }

        @Override
        public AreaSeriesBuilder setRange(double range, float factor) {
            _transformation = new PairedValueRenderer<OverlayRenderPassData>(OverlayRenderPassData.class, range, factor);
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
         * No factor transformation exists for any series type: it throws, as LineSeriesBuilder's and
         * ColumnSeriesBuilder's overrides do.
         */
        public TBuilder setFactor(float value) {
            throw new UnsupportedOperationException("Factor transformation isn't supported with this series");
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
        public HlSeriesBuilder(ChartBase surface) {
            super(surface);
        }

        @Override
        public HlSeriesBuilder self() { return this; }

        @Override
        public HlSeriesBuilder setOffset(double value) {
            _transformation = new SeriesInterpolator<OverlayRenderPassData>(OverlayRenderPassData.class, value);
            return this;
        }

        @Override
        public HlSeriesBuilder withSweep() {
            throw new UnsupportedOperationException("Sweep transformation isn't supported with HlRenderableSeriesBase and inheritors");
        }

        @Override
        public HlSeriesBuilder setFromValue(float value) {
            _transformation = new FloatRangeBinder<OverlayRenderPassData>(OverlayRenderPassData.class, value);
            return this;
        }

        @Override
        public HlSeriesBuilder setRange(double range, float factor) {
            _transformation = new PairedValueRenderer<OverlayRenderPassData>(OverlayRenderPassData.class, range, factor);
            return this;
        }
    }

    /**
     * Overrides setFactor as well, so every transformation here works on ItemState.
     */
    public static class LineSeriesBuilder extends SeriesAnimationBuilder<LineSeriesBuilder> {
        public LineSeriesBuilder(Node surface) {
            super(surface);
        }

        @Override
        public LineSeriesBuilder self() { return this; }

        @Override
        public LineSeriesBuilder setOffset(double value) {
            _transformation = new FloatValuesSeries<ItemState>(ItemState.class, value);
            return this;
        }

        @Override
        public LineSeriesBuilder withSweep() {
            _transformation = new SeriesAnimation<ItemState>(ItemState.class);
            return this;
        }

        @Override
        public LineSeriesBuilder setFromValue(float value) {
            _transformation = new FloatBufferedSeries<ItemState>(ItemState.class, value);
            return this;
        }

        @Override
        public LineSeriesBuilder setRange(double range, float factor) {
            _transformation = new BackedUpSeries<ItemState>(ItemState.class, range, factor);
            return this;
        }

        @Override
        public LineSeriesBuilder setFactor(float value) {
            throw new UnsupportedOperationException("Factor transformation isn't supported with line series");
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
            _transformation = new ThreeValuesAnimator<XyzRenderPassData>(XyzRenderPassData.class, value);
            return this;
        }

        @Override
        public BandSeriesBuilder withSweep() {
            _transformation = new SeriesAnimation<XyzRenderPassData>(XyzRenderPassData.class);
            return this;
        }

        @Override
        public BandSeriesBuilder setFromValue(float value) {
            _transformation = new FloatBufferedSeries<XyzRenderPassData>(XyzRenderPassData.class, value);
            return this;
        }

        @Override
        public BandSeriesBuilder setRange(double range, float factor) {
            _transformation = new BackedUpSeries<XyzRenderPassData>(XyzRenderPassData.class, range, factor);
            return this;
        }
    }

    /**
     * Overrides every transformation setter, including setFactor, and all of them work on
     * ScaledRenderPassData.
     */
    public static class ColumnSeriesBuilder extends SeriesAnimationBuilder<ColumnSeriesBuilder> {
        public ColumnSeriesBuilder(ScaledRenderer surface) {
            super(surface);
        }

        @Override
        public ColumnSeriesBuilder self() { return this; }

        @Override
        public ColumnSeriesBuilder setOffset(double value) {
            _transformation = new FloatValuesSeries<ScaledRenderPassData>(ScaledRenderPassData.class, value);
            return this;
        }

        @Override
        public ColumnSeriesBuilder withSweep() {
            _transformation = new SeriesAnimation<ScaledRenderPassData>(ScaledRenderPassData.class);
            return this;
        }

        @Override
        public ColumnSeriesBuilder setFactor(float value) {
            throw new UnsupportedOperationException("Factor transformation isn't supported with column series");
        }

        @Override
        public ColumnSeriesBuilder setFromValue(float value) {
            _transformation = new FloatBufferedSeries<ScaledRenderPassData>(ScaledRenderPassData.class, value);
            return this;
        }

        @Override
        public ColumnSeriesBuilder setRange(double range, float factor) {
            _transformation = new BackedUpSeries<ScaledRenderPassData>(ScaledRenderPassData.class, range, factor);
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
            _transformation = new FloatValuesSeries<AreaRenderPassData>(AreaRenderPassData.class, value);
            return this;
        }

        @Override
        public MountainSeriesBuilder withSweep() {
            _transformation = new SeriesAnimation<AreaRenderPassData>(AreaRenderPassData.class);
            return this;
        }

        @Override
        public MountainSeriesBuilder setFromValue(float value) {
            _transformation = new FloatBufferedSeries<AreaRenderPassData>(AreaRenderPassData.class, value);
            return this;
        }

        @Override
        public MountainSeriesBuilder setRange(double range, float factor) {
            _transformation = new BackedUpSeries<AreaRenderPassData>(AreaRenderPassData.class, range, factor);
            return this;
        }
    }

    public static class OhlcSeriesBuilder extends SeriesAnimationBuilder<OhlcSeriesBuilder> {
        public OhlcSeriesBuilder(OhlcSeriesBase surface) {
            super(surface);
        }

        @Override
        public OhlcSeriesBuilder self() { return this; }

        @Override
        public OhlcSeriesBuilder setOffset(double value) {
            _transformation = new Vector4Animation<OhlcRenderPassData>(OhlcRenderPassData.class, value);
            return this;
        }

        @Override
        public OhlcSeriesBuilder withSweep() {
            throw new UnsupportedOperationException("Sweep transformation isn't supported with OhlcRenderableSeriesBase and inheritors");
        }

        @Override
        public OhlcSeriesBuilder setFromValue(float value) {
            throw new UnsupportedOperationException("From value transformation isn't supported with OhlcRenderableSeriesBase and inheritors");
        }

        @Override
        public OhlcSeriesBuilder setRange(double range, float factor) {
            throw new UnsupportedOperationException("Range transformation isn't supported with OhlcRenderableSeriesBase and inheritors");
        }
    }

    public static class ScatterSeriesBuilder extends SeriesAnimationBuilder<ScatterSeriesBuilder> {
        public ScatterSeriesBuilder(ChartRendererBase surface) {
            super(surface);
        }

        @Override
        public ScatterSeriesBuilder self() { return this; }

        @Override
        public ScatterSeriesBuilder setOffset(double value) {
            _transformation = new FloatValuesSeries<ItemState>(ItemState.class, value);
            return this;
        }

        @Override
        public ScatterSeriesBuilder withSweep() {
            _transformation = new SeriesAnimation<ItemState>(ItemState.class);
            return this;
        }

        @Override
        public ScatterSeriesBuilder setFromValue(float value) {
            _transformation = new FloatBufferedSeries<ItemState>(ItemState.class, value);
            return this;
        }

        @Override
        public ScatterSeriesBuilder setRange(double range, float factor) {
            _transformation = new BackedUpSeries<ItemState>(ItemState.class, range, factor);
            return this;
        }
    }
}

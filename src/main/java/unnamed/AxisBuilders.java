/*
 * Holds one fluent builder per axis type. Each builder creates its axis in the constructor from
 * the context and passes it, with the context's display metrics, to AxisBuilderBase, whose setters
 * change that axis. self() returns the concrete builder type so chained calls keep it, and build
 * hands back the same axis.
 */
package unnamed;

import android.content.Context;

/**
 * The axis builders of ChartFactory: each makes its axis with the given context.
 */
public final class AxisBuilders {
    /**
     * The second type argument is the builder itself, which lets inherited setters return
     * NumericAxisBuilder through self().
     */
    public static final class NumericAxisBuilder extends AxisBuilderBase<DoubleNumericAxis, NumericAxisBuilder> {
        public NumericAxisBuilder(Context context) {
            super(new DoubleNumericAxis(context), context.getResources().getDisplayMetrics());
        }

        @Override
        public NumericAxisBuilder self() {
            return this;
        }

        public DoubleNumericAxis build() {
            // Returns the axis created in the constructor, so two build calls give the same
            // instance rather than two axes.
            return axisCore;
        }
    }

    public static final class LogarithmicAxisBuilder extends AxisBuilderBase<LogarithmicAxis, LogarithmicAxisBuilder> {
        public LogarithmicAxisBuilder(Context context) {
            super(new LogarithmicAxis(context), context.getResources().getDisplayMetrics());
        }

        @Override
        public LogarithmicAxisBuilder self() {
            return this;
        }

        public LogarithmicAxis build() {
            // As with the other builders, this is the single instance made in the constructor.
            return axisCore;
        }
    }

    public static final class DateAxisBuilder extends AxisBuilderBase<DateAxis, DateAxisBuilder> {
        public DateAxisBuilder(Context context) {
            super(new DateAxis(context), context.getResources().getDisplayMetrics());
        }

        @Override
        public DateAxisBuilder self() {
            return this;
        }

        public DateAxis build() {
            return axisCore;
        }
    }

    public static final class CategoryDateAxisBuilder extends AxisBuilderBase<CategoryDateAxis, CategoryDateAxisBuilder> {
        public CategoryDateAxisBuilder(Context context) {
            super(new CategoryDateAxis(context), context.getResources().getDisplayMetrics());
        }

        @Override
        public CategoryDateAxisBuilder self() {
            return this;
        }

        public CategoryDateAxis build() {
            return axisCore;
        }
    }
}

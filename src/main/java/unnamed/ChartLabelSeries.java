/*
 * Declares a series of open/high/low/close candles keyed by X that can be added singly or in bulk,
 * or updated by index.
 */
package unnamed;

public interface ChartLabelSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends AxisDataProvider<TX, TY> {
    public void addCandle(TX x, TY open, TY high, TY low, TY close);

    public void updateCandle(int index, TY open, TY high, TY low, TY close);

    public void addCandles(Iterable<TX> xValues, Iterable<TY> openValues, Iterable<TY> highValues, Iterable<TY> lowValues, Iterable<TY> closeValues);
}

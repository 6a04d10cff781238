/*
 * A shared single instance that builds demo XY series.
 */
package unnamed;

/**
 * Example data: XY values of a square wave built from the first odd sine harmonics (a Fourier
 * series), X from 0 to 10.
 */
public class RangeFactory {
    public static final RangeFactory INSTANCE = new RangeFactory();

    public static RangeFactory getInstance() {
        return INSTANCE;
    }

    public DoubleSeries createXyValues(double amplitude, double phaseShift, int count) {
        final DoubleSeries series = new DoubleSeries(count);
        for (int i = 0; i < count; i++) {
            // X steps by 10 / count, so a count of 100 gives 0, 0.1, … 9.9, and the series ends
            // just before 10.
            final double x = 10.0 * i / count;
            double y = 0;
            for (int harmonic = 1; harmonic <= 9; harmonic += 2) {
                // phaseShift is added to x before each harmonic's multiplier, so all harmonics
                // shift together along X.
                y += Math.sin(harmonic * (x + phaseShift)) / harmonic;
            }
            series.add(x, Math.PI * amplitude * y);
        }
        return series;
    }
}

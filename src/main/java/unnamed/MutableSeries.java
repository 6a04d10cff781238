/*
 * Declares a min/max value holder that can also be read as doubles, with a difference. It can be
 * copied, merged, widened, offset, scaled, clipped and interpolated, and it notifies registered
 * listeners. clipTo exists with and without a MinMaxMode.
 */
package unnamed;

public interface MutableSeries<T extends Comparable<T>> extends Cloneable {
    public CoordinateCalculator<T> getCalculator();

    boolean isOrdered();

    public void copyFrom(MutableSeries<T> source);

    public void mergeFrom(MutableSeries<T> source);

    void unionWith(T min, T max);

    void offsetBy(double offsetMin, double offsetMax);

    void scale(double factorMin, double factorMax);

    T getMax();

    void updateBounds(T min, T max);

    public double getMaxAsDouble();

    void clipTo(MutableSeries<T> limit, com.ixvevio.data.model.MinMaxMode mode);

    MutableSeries<T> clone() throws CloneNotSupportedException;

    void setMinMaxDouble(double dt, double offset);

    T getDiff();

    public void addListener(ValueChangeListener<T> listener);

    public T getMin();

    public void removeListener(ValueChangeListener<T> listener);

    public boolean isZero();

    boolean isValid();

    public void setMax(T value);

    double getMinAsDouble();

    void clipTo(MutableSeries<T> limit);

    public void setMin(T value);

    void interpolateInto(double minX, double maxX, MutableSeries<T> buffer);
}

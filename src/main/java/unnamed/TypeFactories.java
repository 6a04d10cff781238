/*
 * Maps each supported value class to a factory for a matching range object, so callers can create
 * ranges from a Class. createDefault returns a fresh range, createWithRange also sets its bounds,
 * and copyValue clones an existing one. An unregistered class gives null from both create methods.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TypeFactories {
  // range factories keyed by the value type they hold
  public static final Map<Class<? extends Comparable>, TypeFactory<MutableSeries>> factories = new HashMap<>();

  static {
    factories.put(Double.class, new TypeFactory<MutableSeries>() {
      @Override
      public MutableSeries create() {
        return new DoubleRange();
      }
    });
    factories.put(Float.class, new TypeFactory<MutableSeries>() {
      @Override
      public MutableSeries create() {
        return new FloatRange();
      }
    });
    factories.put(Integer.class, new TypeFactory<MutableSeries>() {
      @Override
      public MutableSeries create() {
        return new IntegerRange();
      }
    });
    factories.put(Short.class, new TypeFactory<MutableSeries>() {
      @Override
      public MutableSeries create() {
        return new ShortRange();
      }
    });

    factories.put(Long.class, new TypeFactory<MutableSeries>() {
      @Override
      public MutableSeries create() {
        return new LongRange();
      }
    });

    factories.put(Date.class, new TypeFactory<MutableSeries>() {
      @Override
      public MutableSeries create() {
        return new DateRangeValue();
      }
    });
  }

  @SuppressWarnings("unchecked")
  public static <T extends Comparable<T>> MutableSeries<T> createDefault(Class<T> clazz) {
    // Lookup is by exact Class key, so only the six registered classes find a factory.
    TypeFactory<MutableSeries> factory = factories.get(clazz);
    return factory != null ? (MutableSeries<T>) factory.create() : null;
  }

  @SuppressWarnings("unchecked")
  public static <T extends Comparable<T>> MutableSeries<T> createWithRange(Class<T> clazz, T minRange, T maxRange) {
    TypeFactory<MutableSeries> factory = factories.get(clazz);
    MutableSeries<T> result = null;
    if (factory != null) {
      result = factory.create();
      // Bounds are set on the new range before it is returned.
      result.updateBounds(minRange, maxRange);
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public static <T extends Comparable<T>> MutableSeries<T> copyValue(MutableSeries<T> vector) {
    MutableSeries<T> copy = null;
    try {
      copy = vector.clone();
    } catch (CloneNotSupportedException e) {
      // A failed clone is logged, and the method then returns null.
      Logger.getInstance().logException(e);
    }
    return copy;
  }
}

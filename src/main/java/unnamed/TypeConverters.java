/*
 * Registry that maps boxed number classes and Date to a CoordinateCalculator for each, so generic
 * code can convert values given only a class. getConverter looks up by exact class and throws when
 * there is none.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public class TypeConverters {
    public static final CoordinateCalculator<Double> doubleConverter = new DoubleArithmetic();
    public static final CoordinateCalculator<Float> floatConverter = new FloatArithmetic();
    public static final CoordinateCalculator<Integer> integerConverter = new IntegerMath();
    public static final CoordinateCalculator<Long> longConverter = new LongArithmetic();
    public static final CoordinateCalculator<Short> shortConverter = new ShortArithmetic();
    public static final CoordinateCalculator<Date> dateConverter;

    /**
     * Public and mutable, so an entry added from elsewhere becomes visible to getConverter.
     */
    public static Map<Class<?>, CoordinateCalculator> converters = new HashMap<>();
    static {
        // Byte has a converter only in the map, not as a public field.
        ByteArithmetic byteConverter = new ByteArithmetic();
        dateConverter = new DateArithmetic();
        // Static field initializers above run before this block in textual order, so these fields
        // are already set when stored. dateConverter is assigned just above for the same reason.
        TypeConverters.converters.put(Double.class, TypeConverters.doubleConverter);
        TypeConverters.converters.put(Float.class, TypeConverters.floatConverter);
        TypeConverters.converters.put(Integer.class, TypeConverters.integerConverter);
        TypeConverters.converters.put(Long.class, TypeConverters.longConverter);
        TypeConverters.converters.put(Short.class, TypeConverters.shortConverter);
        TypeConverters.converters.put(Byte.class, byteConverter);
        TypeConverters.converters.put(Date.class, TypeConverters.dateConverter);
    }


    @SuppressWarnings("unchecked")
    public static <T> CoordinateCalculator<T> getConverter(final Class<T> clazz) {
        // HashMap lookup matches the exact class only. Subclasses of Date and primitive class
        // objects such as double.class find nothing and lead to the exception.
        CoordinateCalculator<T> converter = converters.get(clazz);
        if (converter == null) {
            throw new NoSuchElementException(String.format("GenericClass doesn't support Class<%s>", clazz.getSimpleName()));
        }
        return converter;
    }
}

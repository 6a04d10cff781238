package unnamed;

/**
 * A style that series of one type take, for example when they are selected.
 */
public interface SeriesStyle {
    /**
     * The series type the style applies to; series of other types keep their own style.
     */
    Class<?> getTargetType();
}

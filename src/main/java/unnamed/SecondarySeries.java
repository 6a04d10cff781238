package unnamed;

/**
 * The series ChartFactory.newSecondarySeries() builds (see BuildableSeries).
 */
public class SecondarySeries extends BuildableSeries {
}

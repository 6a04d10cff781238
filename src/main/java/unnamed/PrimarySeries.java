package unnamed;

/**
 * The series ChartFactory.newPrimarySeries() builds (see BuildableSeries).
 */
public class PrimarySeries extends BuildableSeries {
}

package unnamed;

public class LayoutProvider extends ChartFactory2 {
  @Override
  public DataSeries createDataSeries() {
    // Each call returns a new DataSeries built from config.
    return new DataSeries(config);
  }
}

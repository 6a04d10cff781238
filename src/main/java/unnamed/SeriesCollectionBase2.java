package unnamed;

/**
 * The series collection of a pie chart surface. It declares nothing of its own.
 */
public class SeriesCollectionBase2 extends ObservableCollection<PieDonutRenderableSeriesBase> {
}

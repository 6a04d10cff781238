package unnamed;

/**
 * SeriesCollectionBase fixed to RenderableSeries elements. It declares nothing of its own.
 */
public class SeriesCollectionBase2 extends SeriesCollectionBase<RenderableSeries>{
}

/*
 * A cache of brushes keyed by slice index. The anti-alias flag and stroke width are read once from
 * the initial brush. createItem builds a solid brush for a given slice index with those two
 * settings.
 */
package unnamed;

public final class SliceDataProvider extends SparseItemCache<Brush> {
  public final boolean isInterpolated;
  public final float smoothness;
  public final BrushFactory brushFactory;

  public SliceDataProvider(BrushFactory brushFactory, Brush initialValue) {
    super(initialValue);

    this.brushFactory = brushFactory;
    isInterpolated = initialValue.isAntiAlias();
    smoothness = initialValue.getStrokeWidth();
  }

  @Override
  public Brush createItem(final int sliceIdx) {
    return brushFactory.createSolidBrush(new FillStyle(sliceIdx, isInterpolated, smoothness, null));
  }
}

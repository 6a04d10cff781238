/*
 * A BitmapCacheRenderer whose only constructor passes a new OvalBorderDrawer up.
 */
package unnamed;

public class DefaultRenderableSeries extends BitmapCacheRenderer {
  public DefaultRenderableSeries() {
    super(new OvalBorderDrawer());
  }
}

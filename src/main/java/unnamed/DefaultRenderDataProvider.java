/*
 * Render data provider over AxisWithRenderer; without arguments it uses a new AxisTypeFactory as
 * its formatter.
 */
package unnamed;

public class DefaultRenderDataProvider extends RenderDataProviderBase<AxisWithRenderer> {
  public DefaultRenderDataProvider() {
    this(new AxisTypeFactory());
  }
  
  public DefaultRenderDataProvider(ValueFormatter<AxisWithRenderer> formatter) {
    super(AxisWithRenderer.class, formatter);
  }
}

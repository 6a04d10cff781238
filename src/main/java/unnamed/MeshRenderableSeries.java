/*
 * A 3D mesh series that keeps its drawing options in observable properties and a list of toggled
 * point indices in its PointBuffer. renderDataSeries hands the buffer and an IndexedSeriesBase to
 * updateBuffer, which fills cell values, evenly spaced X positions, the Z range and the grid size.
 * addRenderable toggles a hit index in that list and clearSelection empties it; both invalidate
 * the element afterwards so the change is drawn.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.data.model.SciListUtil;

public class MeshRenderableSeries extends RenderableSeries3DCore {
   /**
    * Defaults to -1. getTooltipColor returns this value.
    */
   public final IntProperty stroke = new RefreshAdapter(this.stateMachine, -1);
   public final FloatProperty strokeThickness = new FloatPropertyImpl(this.layoutCallback, 1.0F);
   public final FloatProperty depthOffset = new FloatPropertyImpl(this.layoutCallback, 0.0F);
   public final ObservableValue<SizeProvider> selectedPoint;
   public final ObservableValue<SizeProvider> hoveredPoint;
   public final ObservableValue<SizeProvider> highlightedPoint;
   public final ObservableValue<MeshMode> meshMode;
   public final ObservableValue<SizeProvider> hoverPoint;
   public final ObservableValue<SizeProvider> dataPoint;

   public final int getStroke() {
      return this.stroke.getValue();
   }

   public final void setStroke(int value) {
      this.stroke.setValueAndDisableNotifications(value);
   }

   public final float getStrokeThickness() {
      return this.strokeThickness.getValue();
   }

   public final void setStrokeThickness(float value) {
      this.strokeThickness.setValueAndDisableNotifications(value);
   }

   public final float getDepthOffset() {
      return this.depthOffset.getValue();
   }

   public final void setDepthOffset(float value) {
      this.depthOffset.setValueAndDisableNotifications(value);
   }

   public final SizeProvider getSelectedPoint() {
      return this.selectedPoint.getValue();
   }

   public final SizeProvider getHoveredPoint() {
      return this.hoveredPoint.getValue();
   }

   public final void setHoveredPoint(SizeProvider value) {
      this.hoveredPoint.setValueAndDisableNotifications(value);
   }

   public final SizeProvider getHighlightedPoint() {
      return this.highlightedPoint.getValue();
   }

   public final void setHighlightedPoint(SizeProvider value) {
      this.highlightedPoint.setValueAndDisableNotifications(value);
   }

   public final MeshMode getMeshMode() {
      return this.meshMode.getValue();
   }

   public final SizeProvider getHoverPoint() {
      return this.hoverPoint.getValue();
   }

   public final void setHoverPoint(SizeProvider value) {
      this.hoverPoint.setValueAndDisableNotifications(value);
   }

   public final SizeProvider getDataPoint() {
      return this.dataPoint.getValue();
   }

   public final void setDataPoint(SizeProvider value) {
      this.dataPoint.setValueAndDisableNotifications(value);
   }

   public MeshRenderableSeries() {
      this(new PointBuffer(), new WaterfallSeries3d());
   }

   public MeshRenderableSeries(PointBuffer dataSeries, Renderable3D elementRenderer) {
      super(dataSeries, elementRenderer);
      // The selected-point provider starts as a BitmapTileProvider over a solid fill of -1, so it
      // is not null at first, while the other point providers start null.
      this.selectedPoint = new ObjectValue<>(this.layoutCallback, new BitmapTileProvider(new SolidColorFill(-1)));
      this.hoveredPoint = new ObjectValue<>(this.layoutCallback, null);
      this.highlightedPoint = new ObjectValue<>(this.layoutCallback, null);
      // Mode and stroke changes only redraw; the other properties rebuild the entity's textures and meshes.
      this.meshMode = new ObjectValue<>(this.stateMachine, MeshMode.None);
      this.hoverPoint = new ObjectValue<>(this.layoutCallback, null);
      this.dataPoint = new ObjectValue<>(this.layoutCallback, null);
      this.setCursorProvider(new TileRendererFactory());
   }

   @Override
   public boolean isValidDataSeries(RenderableSeries2 dataSeries) {
      // Only IndexedSeriesBase data is accepted, which is the type renderDataSeries casts to.
      return dataSeries instanceof IndexedSeriesBase;
   }

   @Override
   public void renderDataSeries(RenderContext2 renderableSeries, RenderableSeries2<?, ?, ?> dataSeries, int index) {
      // Both casts assume a PointBuffer context and an IndexedSeriesBase series; any other type
      // throws ClassCastException.
      PointBuffer canvasContext = (PointBuffer)renderableSeries;
      final IndexedSeriesBase indexedSeriesBase = (IndexedSeriesBase)dataSeries;
      updateBuffer(canvasContext, indexedSeriesBase);
   }

   @Override
   public boolean canHandleRender(SlotKey dataSeries) {
      // When the slot key's inclusive flag is false, the series records an error and refuses to
      // render; otherwise the base class decides.
      if (!dataSeries.inclusive) {
         dataSeries.addError("Device does not support vertex textures.");
         return false;
      } else {
         return super.canHandleRender(dataSeries);
      }
   }

   @Override
   public void renderParent(RenderContext2 context, ViewportInfo viewport) {
   }

   @Override
   public int getTooltipColor() {
      // The tooltip takes the stroke color, which stays -1 unless setStroke changed it.
      return this.getStroke();
   }

   /**
    * Empties the index list that addRenderable toggles, then invalidates the element so the change
    * is shown.
    */
   @Override
   public void clearSelection() {
      ((PointBuffer)this.getDataSeries()).xValues3.clear();
      this.invalidateElement();
   }

   /**
    * Toggles the hit point index: adds it when it is not in the list yet, removes it otherwise.
    */
   @Override
   public void addRenderable(HitTestInfo hitTestInfo) {
      final PointBuffer dataContext = (PointBuffer)this.getDataSeries();
      final IntegerValues dataBuffer = dataContext.xValues3;
      final int[] dataBufferArray = dataBuffer.getItemsArray();
      final int dataCount = dataBuffer.size();
      final int renderable = hitTestInfo.pointIndex;
      // An Exact search returns -1 when the hit index is absent, so a second hit on the same point
      // removes it. For example, a list [3, 7] and a hit at 7 leave [3].
      int varIndex = SciListUtil.getImplementation().intSearch(dataBufferArray, 0, dataCount, false, renderable, CoordinateRounding.Exact);
      if (varIndex == -1) {
         dataBuffer.add(renderable);
      } else {
         dataBuffer.remove(varIndex);
      }

      this.invalidateElement();
   }

   /**
    * Copies the series' cell values into xIndices and writes xCount evenly spaced X positions into
    * yValues10. It then stores the first and last row Z values as minValue and maxValue, with the
    * grid size in xIndex and yIndex.
    */
   public static <TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> void updateBuffer(PointBuffer poinbuffer, IndexedSeriesBase<TX, TY, TZ> indexedSeries) {
      int xCount = indexedSeries.getXCount();
      int yCount = indexedSeries.getYCount();
      int dataCount = indexedSeries.getCount();
      MeshRenderer dataRenderer = indexedSeries.getRenderer();
      DoubleValues xIndices = poinbuffer.xIndices;
      dataRenderer.fillValues(xIndices, 0, dataCount);
      DoubleValues xValues = poinbuffer.yValues10;
      // The items array is fetched after setSize so that it has room for xCount entries, which the
      // loop writes by index.
      xValues.setSize(xCount);
      final CoordinateCalculator xCalculator = indexedSeries.getXMath();
      // The step and start pass through the X calculator, so any comparable X type becomes a
      // double.
      double xStep = xCalculator.toDouble(indexedSeries.getXStep());
      double xValue = xCalculator.toDouble(indexedSeries.getXStart());
      double[] xItems = xValues.getItemsArray();

      // Fill the x values from the start value in equal steps
      for (int i = 0; i < xCount; ++i) {
         // Starts at XStart and adds XStep on each step. For example, start 10 and step 2 with
         // xCount 3 give 10, 12 and 14.
         xItems[i] = xValue;
         xValue += xStep;
      }

      // The slices stand at the Z values of the first and the last row.
      final CoordinateCalculator zCalculator = indexedSeries.getZMath();
      poinbuffer.minValue = zCalculator.toDouble(indexedSeries.getZValue(0));
      // This needs a yCount of at least 1, since the last row is yCount - 1. With 5 rows, it reads
      // rows 0 and 4.
      poinbuffer.maxValue = zCalculator.toDouble(indexedSeries.getZValue(yCount - 1));
      // xIndex and yIndex receive the column and row counts, not indices.
      poinbuffer.xIndex = xCount;
      poinbuffer.yIndex = yCount;
   }
}

/*
 * Builds each 3D series type from its builder, shows it on a prepared surface and reads back what
 * the series handed to the native scene objects through IxveVio3DNativeJNI.stateOf. With every
 * axis fixed at 0 to 10, X 0 to 10 maps to -150 to 150, Y to 0 to 200 and Z to -150 to 150, so the
 * expected arrays are those data values converted. A test first calls newSurface or prepare, then
 * show adds the series, marks its rendering task visible and draws one frame, and only then is the
 * engine state read. Further tests cover zooming to extents, hit testing through the selection
 * pass and the waterfall tooltip.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.ixvevio.charting.visuals.axes.AutoRangeMode;
import com.ixvevio.charting3d.interop.IxveVio3DNative;
import com.ixvevio.charting3d.interop.IxveVio3DNativeJNI;
import com.ixvevio.charting3d.interop.SCRTSceneEntity;
import com.ixvevio.charting3d.visuals.IxveVioSurface3D;
import com.ixvevio.charting3d.visuals.rendering.IxveVio3DRenderSurface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/**
 * Each 3D series type, made by its builder as a caller makes it, builds its scene from its data and hands it to the engine stand-in, which keeps what it is handed.
 * The world is 300 x 200 x 300; X and Z are measured from its middle.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Series3DTest {

    /**
     * A surface laid out at 800x600 with axes fixed at 0..10 and the licence gate of the render surface
     * opened.
     */
    static IxveVioSurface3D newSurface() {
        return prepare(new IxveVioSurface3D(RuntimeEnvironment.getApplication(), null));
    }

    static IxveVioSurface3D prepare(IxveVioSurface3D surface) {
        // The render surface is marked ready and told its 800x600 size before the axes are set, so
        // the first frame has a size to draw at.
        final IxveVio3DRenderSurface renderSurface = (IxveVio3DRenderSurface) surface.viewHost;
        renderSurface.ready = true;
        renderSurface.surfaceRenderer.onSurfaceChanged(null, 800, 600);
        surface.setXAxis(axis());
        surface.setYAxis(axis());
        surface.setZAxis(axis());
        return surface;
    }

    static NumericAxis3D axis() {
        final NumericAxis3D axis = new NumericAxis3D();
        // Auto-ranging is set to Never so the 0 to 10 range stays fixed and the expected world
        // coordinates stay predictable.
        axis.setAutoRange(AutoRangeMode.Never);
        axis.getAxisRange().setMinMaxDouble(0, 10);
        return axis;
    }

    /**
     * Adds the series, opens the licence gate of its scene entity and draws one frame.
     */
    static void show(IxveVioSurface3D surface, RenderableSeries3DCore series) {
        surface.getRenderableSeries().add(series);
        // The visible flag is set after the series is added and before the frame, otherwise the
        // frame would hand nothing to the engine.
        Renderable3D.setVisibleFlag(series.renderingTask, true);
        ((IxveVio3DRenderSurface) surface.viewHost).surfaceRenderer.onDrawFrame(null);
    }

    static android.util.DisplayMetrics metrics() {
        return RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
    }

    /**
     * The native object is looked up by its pointer, and the map holds the last values the series
     * handed to it.
     */
    static Map<String, Object> engineState(SCRTSceneEntity entity) {
        return IxveVio3DNativeJNI.stateOf(SCRTSceneEntity.getCPtr(entity));
    }

    static XyzDataSeries3D<Double, Double, Double> twoPoints() {
        final XyzDataSeries3D<Double, Double, Double> data = new XyzDataSeries3D<>(Double.class, Double.class, Double.class);
        // (0, 5, 10) maps to (-150, 100, 150) and (10, 10, 0) maps to (150, 200, -150).
        data.append(0d, 5d, 10d);
        data.append(10d, 10d, 0d);
        return data;
    }

    /** Heights 0, 5, 10 / 10, 5, 0 on a grid of three columns (X 0, 5, 10) and two rows (Z 0, 10). */
    static UniformSurfaceDataSeries3D<Double, Double, Double> gridData() {
        final UniformSurfaceDataSeries3D<Double, Double, Double> data =
                new UniformSurfaceDataSeries3D<>(Double.class, Double.class, Double.class, 3, 2, 0, 10, 0, 10);
        final com.ixvevio.core.model.DoubleValues heights = new com.ixvevio.core.model.DoubleValues();
        // Six heights, three per row: the first row rises 0, 5, 10 and the second falls back 10,
        // 5, 0.
        for (double y : new double[]{0, 5, 10, 10, 5, 0}) heights.add(y);
        data.append(heights);
        return data;
    }

    @Test
    public void scatterSeriesHandsItsPointsColoursAndSizesToTheEngine() {
        final IxveVioSurface3D surface = newSurface();
        final PointDataSeries metadata = new PointDataSeries();
        // One colour and scale per point, in data order, which the engine state repeats as colors
        // and scales.
        metadata.pointData.add(new PointDataSeries.PointData(Color.RED, 2f));
        metadata.pointData.add(new PointDataSeries.PointData(Color.BLUE, 3f));
        final ScatterRenderableSeries3D series = new RenderableSeries3DBuilder.PointSeriesBuilder(metrics())
                .setDataSeries(twoPoints()).setDataSource(metadata).build();

        show(surface, series);

        final Map<String, Object> state = engineState(((PointSeries3D) series.renderingTask).pointEntity);
        assertEquals(2, state.get("count"));
        assertArrayEquals(new float[]{-150f, 150f}, (float[]) state.get("xValues"), 1e-3f);
        assertArrayEquals(new float[]{100f, 200f}, (float[]) state.get("yValues"), 1e-3f);
        assertArrayEquals(new float[]{150f, -150f}, (float[]) state.get("zValues"), 1e-3f);
        assertArrayEquals(new int[]{Color.RED, Color.BLUE}, (int[]) state.get("colors"));
        assertArrayEquals(new float[]{2f, 3f}, (float[]) state.get("scales"), 0f);
    }

    @Test
    public void pointSeriesRenderer3DColoursEachPointFromTheColourMapByItsYValueWithTheSeriesOpacity() {
        final IxveVioSurface3D surface = newSurface();
        final GradientPalette colorMap = new GradientPalette(Color.BLUE, Color.RED);
        final ScatterRenderableSeries3D series = new RenderableSeries3DBuilder.PointSeriesBuilder(metrics())
                .setDataSeries(twoPoints()).setDataSource(new PointSeriesRenderer3D()).setOpacity(0.5f).build();
        series.setColorMap(colorMap);
        // The colour range 5 to 10 covers exactly the two Y values, 5 and 10.
        series.setColorRange(new DoubleRange(5d, 10d));

        show(surface, series);

        // Y 5 and 10 are the range's ends: the map's first and last colours, at half their alpha.
        final int[] colors = (int[]) engineState(((PointSeries3D) series.renderingTask).pointEntity).get("colors");
        // An opacity of 0.5 puts 0x80 in the alpha byte, and the RGB bits come from the first and
        // last entries of the 256-entry lookup table.
        assertArrayEquals(new int[]{0x80000000 | colorMap.lookupTable[0] & 0xffffff, 0x80000000 | colorMap.lookupTable[255] & 0xffffff}, colors);
        // The blue and red ends of the gradient land on the low and high points.
        assertTrue(Color.blue(colors[0]) > 200 && Color.red(colors[1]) > 200);
    }

    @Test
    public void scatterSeriesHandsTheEngineNoMorePointsThanItsSampleCount() {
        final IxveVioSurface3D surface = newSurface();
        final ScatterRenderableSeries3D series = new RenderableSeries3DBuilder.PointSeriesBuilder(metrics())
                .setDataSeries(twoPoints()).setSampleCount(1).build();

        show(surface, series);

        final Map<String, Object> state = engineState(((PointSeries3D) series.renderingTask).pointEntity);
        assertEquals(1, state.get("count"));
        assertArrayEquals(new float[]{-150f}, (float[]) state.get("xValues"), 1e-3f);
    }

    @Test
    public void scatterSeriesColoursItsSelectedPointsThroughTheSelectionPalette() {
        final IxveVioSurface3D surface = newSurface();
        final SelectionColorPalette palette = new SelectionColorPalette();
        palette.colorSource.setSelectedColor(Color.RED);
        final ScatterRenderableSeries3D series = new RenderableSeries3DBuilder.PointSeriesBuilder(metrics())
                .setDataSeries(twoPoints()).setDataSource(palette).build();
        palette.setSelected(1, true);

        show(surface, series);

        final Map<String, Object> state = engineState(((PointSeries3D) series.renderingTask).pointEntity);
        // Point 1 is marked selected, so it takes the palette's red, while point 0 keeps the
        // series' own point colour.
        assertArrayEquals(new int[]{series.getPointColor(), Color.RED}, (int[]) state.get("colors"));
    }

    @Test
    public void pointLineSeriesHandsItsLineAndMarkersToTheEngine() {
        final IxveVioSurface3D surface = newSurface();
        final XyzDataSeries3D<Double, Double, Double> data = twoPoints();
        // The third point (5, 0, 5) maps to the world origin (0, 0, 0).
        data.append(5d, 0d, 5d);
        final CircleMarkerStyle marker = new CircleMarkerStyle();
        marker.setColor(Color.GREEN);
        final RenderableSeriesBase2 series = new RenderableSeries3DBuilder.BarBuilder(metrics())
                .setDataSeries(data).setStroke(Color.CYAN).setPointMarker(marker).build();

        show(surface, series);

        final Map<String, Object> state = engineState(((PointLineRenderable3D) series.renderingTask).pointLine);
        assertEquals(3, state.get("count"));
        assertArrayEquals(new float[]{-150f, 150f, 0f}, (float[]) state.get("xValues"), 1e-3f);
        assertArrayEquals(new float[]{100f, 200f, 0f}, (float[]) state.get("yValues"), 1e-3f);
        assertArrayEquals(new float[]{150f, -150f, 0f}, (float[]) state.get("zValues"), 1e-3f);
        // The stroke colour is repeated once per point for the line, and the marker colour once
        // per point for the markers.
        assertArrayEquals(new int[]{Color.CYAN, Color.CYAN, Color.CYAN}, (int[]) state.get("lineColors"));
        assertArrayEquals(new int[]{Color.GREEN, Color.GREEN, Color.GREEN}, (int[]) state.get("pointColors"));
        assertEquals(1, state.get("pointMarkerType"));
    }

    @Test
    public void selectingAShownSeriesRedrawsTheSurface() {
        final int[] redraws = {0};
        final IxveVioSurface3D surface = prepare(new IxveVioSurface3D(RuntimeEnvironment.getApplication(), null) {
            @Override
            public void invalidateRenderSurface() {
                redraws[0]++;
            }
        });
        final ScatterRenderableSeries3D series = new RenderableSeries3DBuilder.PointSeriesBuilder(metrics())
                .setDataSeries(twoPoints()).build();
        show(surface, series);
        // The counter is reset after show so that only the redraw caused by setSelected is
        // counted, and exactly one is expected.
        redraws[0] = 0;

        series.setSelected(true);

        assertEquals(1, redraws[0]);
    }

    @Test
    public void pointLineSeriesOfTwoPointsHandsItsLineToTheEngine() {
        final IxveVioSurface3D surface = newSurface();
        final RenderableSeriesBase2 series = new RenderableSeries3DBuilder.BarBuilder(metrics())
                .setDataSeries(twoPoints()).build();

        show(surface, series);

        final Map<String, Object> state = engineState(((PointLineRenderable3D) series.renderingTask).pointLine);
        assertEquals(2, state.get("count"));
        assertArrayEquals(new float[]{-150f, 150f}, (float[]) state.get("xValues"), 1e-3f);
        assertArrayEquals(new float[]{100f, 200f}, (float[]) state.get("yValues"), 1e-3f);
    }

    @Test
    public void columnSeriesHandsItsColumnsToTheEngine() {
        final IxveVioSurface3D surface = newSurface();
        final BarRenderer series = new RenderableSeries3DBuilder.SliceBuilder(metrics())
                .setDataSeries(twoPoints()).setFillColor(Color.RED).build();

        show(surface, series);

        final Map<String, Object> state = engineState(((BarSceneEntity) series.renderingTask).columns);
        assertArrayEquals(new float[]{-150f, 150f}, (float[]) state.get("xValues"), 1e-3f);
        assertArrayEquals(new float[]{100f, 200f}, (float[]) state.get("yValues"), 1e-3f);
        assertArrayEquals(new float[]{150f, -150f}, (float[]) state.get("zValues"), 1e-3f);
        assertArrayEquals(new int[]{Color.RED, Color.RED}, (int[]) state.get("colors"));
        // The columns are as wide as the two ground positions (0, 300) and (300, 0) are apart.
        assertEquals((float) Math.hypot(300, 300), (Float) state.get("columnSize"), 1e-2f);
    }

    @Test
    public void impulseSeriesHandsItsStemsAndMarkersToTheEngine() {
        final IxveVioSurface3D surface = newSurface();
        final InstancedMeshModel marker = new InstancedMeshModel(com.ixvevio.charting3d.visuals.rendering.ShapeType.Sphere);
        marker.setColor(Color.YELLOW);
        final ImpulseRenderableSeries3D series = new RenderableSeries3DBuilder.ModelBuilder(metrics())
                .setDataSeries(twoPoints()).setPointMarker(marker).build();
        // The stem colour is set after build and still reaches the engine on the next frame, once
        // per point.
        series.setColumnColor(Color.GRAY);

        show(surface, series);

        final Map<String, Object> state = engineState(((ImpulseSeriesRenderer) series.renderingTask).sceneEntity);
        assertArrayEquals(new float[]{-150f, 150f}, (float[]) state.get("xValues"), 1e-3f);
        assertArrayEquals(new float[]{100f, 200f}, (float[]) state.get("yValues"), 1e-3f);
        assertArrayEquals(new int[]{Color.YELLOW, Color.YELLOW}, (int[]) state.get("pointColors"));
        assertArrayEquals(new int[]{Color.GRAY, Color.GRAY}, (int[]) state.get("columnColors"));
        // The engine gets the marker's own mesh object.
        assertEquals(marker.getMesh(), state.get("pointMarkerMesh"));
    }

    @Test
    public void waterfallSeriesHandsItsSlicesAndPaletteToTheEngine() {
        final IxveVioSurface3D surface = newSurface();
        // Three points per slice at X 0, 5, 10; two slices at Z 0 and 10.
        final UniformSurfaceDataSeries3D<Double, Double, Double> data = gridData();
        final MeshRenderableSeries series = new RenderableSeries3DBuilder.PointMarkerBuilder(metrics())
                .setDataSeries(data).setStroke(Color.CYAN).build();
        series.setHighlightedPoint(new BitmapTileProvider(new SolidColorFill(Color.RED)));

        show(surface, series);

        final Map<String, Object> state = engineState(((WaterfallSeries3d) series.renderingTask).sceneEntity);
        // The grid's three columns become points per slice and its two rows become slices.
        assertEquals(3, state.get("pointsPerSlice"));
        assertEquals(2, state.get("sliceCount"));
        assertArrayEquals(new float[]{-150f, 0f, 150f}, (float[]) state.get("yValues"), 1e-3f);
        assertArrayEquals(new float[]{0f, 100f, 200f, 200f, 100f, 0f}, (float[]) state.get("zValues"), 1e-3f);
        // minZ and maxZ are the Z ends of the world, since the slices sit at Z 0 and 10.
        assertEquals(-150f, (Float) state.get("minZ"), 1e-3f);
        assertEquals(150f, (Float) state.get("maxZ"), 1e-3f);
        assertEquals(Color.CYAN, state.get("strokeColor"));
        // The highlighted palette fills the slices: a 1024 x 1 strip of its colour.
        assertEquals(2, state.get("paletteMode"));
        final int[] fill = (int[]) IxveVio3DNativeJNI.stateOf(
                com.ixvevio.charting3d.interop.TSRTexture.getCPtr((com.ixvevio.charting3d.interop.TSRTexture) state.get("fillTexture"))).get("pixels");
        assertEquals(1024, fill.length);
        // The strip has a single solid colour, so its middle pixel at index 512 is red like every
        // other pixel.
        assertEquals(Color.RED, fill[512]);
    }

    @Test
    public void waterfallTakesItsPointMarkerFromTheMarkerBuilder() {
        final IxveVioSurface3D surface = newSurface();
        final MeshRenderableSeries series = new RenderableSeries3DBuilder.PointMarkerBuilder(metrics()).setDataSeries(gridData())
                .setPointMarker(new SeriesStyleBuilder.TextureBuilder().setColor(4).setSize(6f).build()).build();

        show(surface, series);

        final Map<String, Object> state = engineState(((WaterfallSeries3d) series.renderingTask).sceneEntity);
        assertEquals(1, state.get("pointMarkerType"));
        // The point size and colour set on the texture builder reach the engine unchanged, with no
        // density scaling.
        assertEquals(6f, (Float) state.get("pointSize"), 0f);
        assertEquals(4, state.get("pointColor"));
        assertTrue(state.get("pointMarkerTexture") != null);
    }

    @Test
    public void surfaceMeshSeriesHandsItsVerticesAndColourRangeToTheEngine() {
        final IxveVioSurface3D surface = newSurface();
        // A grid of three columns (X 0, 5, 10) and two rows (Z 0, 10).
        final UniformSurfaceDataSeries3D<Double, Double, Double> data = gridData();
        final Series3DRenderer series = new RenderableSeries3DBuilder.SurfaceMeshBuilder(metrics())
                .setDataSeries(data).setFromValue(0).setToValue(5).build();

        show(surface, series);

        final Map<String, Object> state = engineState(((DefaultRenderable3D) series.renderingTask).sceneEntity);
        assertEquals(3, state.get("columns"));
        assertEquals(2, state.get("rows"));
        assertArrayEquals(new float[]{-150f, 0f, 150f, -150f, 0f, 150f}, (float[]) state.get("xValues"), 1e-3f);
        assertArrayEquals(new float[]{0f, 100f, 200f, 200f, 100f, 0f}, (float[]) state.get("yValues"), 1e-3f);
        assertArrayEquals(new float[]{-150f, -150f, -150f, 150f, 150f, 150f}, (float[]) state.get("zValues"), 1e-3f);
        // The heights in yValues follow the data order, with the first row at Z -150 and the
        // second at Z 150.
        assertEquals(0xffffffff, state.get("color"));
        assertEquals(0f, (Float) state.get("colorFrom"), 1e-3f);
        assertEquals(100f, (Float) state.get("colorTo"), 1e-3f);
    }

    /**
     * The series builder's settings of the surfaces (here the mesh's) reach the engine's grid drawing:
     * thickness and size in dp, the spacing as a contour interval along Y (0..10 spans 200), the
     * function as the palette mode and the size provider's strip as the colour map.
     */
    @Test
    public void surfaceMeshBuilderSettingsReachTheEngine() {
        final IxveVioSurface3D surface = newSurface();
        // Density is read from the same display metrics the builder gets, because thickness and
        // size are scaled by it.
        final float density = metrics().density;
        final Series3DRenderer series = new RenderableSeries3DBuilder.SurfaceMeshBuilder(metrics())
                .setDataSeries(gridData()).setDrawMode(SurfaceDrawMode.Contours).setFunction(PaletteMode.HeightMapInterpolated)
                .setThickness(2).setWidth(3).setSpacing(5).setSize(4).setCount(6).setSegments(7)
                .setSizeProvider(new BitmapTileProvider(new SolidColorFill(Color.RED))).build();

        show(surface, series);

        final DefaultRenderable3D entity = (DefaultRenderable3D) series.renderingTask;
        final Map<String, Object> grid = IxveVio3DNativeJNI.stateOf(
                com.ixvevio.charting3d.interop.SCRTGridDrawingProperties.getCPtr(entity.gridState.gridProperties));
        assertEquals(SurfaceDrawMode.Contours.flagBits, grid.get("drawMeshAs"));
        assertEquals(true, grid.get("useGradient"));
        assertEquals(2f * density, (Float) grid.get("strokeThickness"), 1e-3f);
        // The width is handed over as contour thickness without density scaling, unlike the stroke
        // thickness and the size.
        assertEquals(3f, (Float) grid.get("contourThickness"), 1e-3f);
        // A spacing of 5 along Y is half of 0 to 10, and half of 200 is 100.
        assertEquals(100f, (Float) grid.get("contourInterval"), 1e-3f);
        assertEquals(4f * density, (Float) grid.get("size"), 1e-3f);
        assertEquals(6, grid.get("count"));
        assertEquals(7, grid.get("segments"));
        final int[] colorMap = (int[]) IxveVio3DNativeJNI.stateOf(com.ixvevio.charting3d.interop.TSRTexture.getCPtr(
                (com.ixvevio.charting3d.interop.TSRTexture) engineState(entity.sceneEntity).get("texture"))).get("pixels");
        assertEquals(Color.RED, colorMap[512]);
    }

    @Test
    public void freeSurfaceSeriesHandsItsVerticesAndGridDrawingToTheEngine() {
        final IxveVioSurface3D surface = newSurface();
        // Two rows of two vertices around the data origin (5, 0, 5).
        final FreeSurfaceDataSeries3D<Double, Double> data = new FreeSurfaceDataSeries3D<>(Double.class, Double.class, 2, 2);
        // Each array holds one coordinate of the four vertices: (0, 0, 0), (10, 0, 0), (0, 10, 10)
        // and (10, 10, 10).
        data.setVertices(new double[]{0, 10, 0, 10}, new double[]{0, 0, 10, 10}, new double[]{0, 0, 10, 10});
        data.setOrigin(5, 0, 5);
        final Renderable3DSeries series = new RenderableSeries3DBuilder.LineBuilder(metrics()).setDataSeries(data)
                .setDrawMode(SurfaceDrawMode.Wireframe).setFunction(PaletteMode.HeightMapSolidCells).setSpacing(5).build();

        show(surface, series);

        final FreeSurfaceSeries entity = (FreeSurfaceSeries) series.renderingTask;
        final Map<String, Object> state = engineState(entity.sceneEntity);
        assertEquals(2, state.get("uCount"));
        assertEquals(2, state.get("vCount"));
        // The vertices relative to the origin, which stands in the middle of the world.
        assertArrayEquals(new float[]{0f, 0f, 0f}, (float[]) state.get("coordinatesOffset"), 1e-3f);
        assertArrayEquals(new float[]{-150f, 150f, -150f, 150f}, (float[]) state.get("xValues"), 1e-3f);
        // Relative to the origin, Y rises by 0 or 10, and 10 is 200 in world units.
        assertArrayEquals(new float[]{0f, 0f, 200f, 200f}, (float[]) state.get("displacementValues"), 1e-3f);
        assertArrayEquals(new float[]{-150f, -150f, 150f, 150f}, (float[]) state.get("zValues"), 1e-3f);
        final Map<String, Object> grid = IxveVio3DNativeJNI.stateOf(
                com.ixvevio.charting3d.interop.SCRTGridDrawingProperties.getCPtr(entity.gridState.gridProperties));
        assertEquals(SurfaceDrawMode.Wireframe.flagBits, grid.get("drawMeshAs"));
        assertEquals(true, grid.get("useGradient"));
        // HeightMapSolidCells turns on both the gradient and solid cells.
        assertEquals(true, grid.get("useSolidCells"));
        // The spacing along the contour axis, X (0..10 spans 300).
        assertEquals(150f, (Float) grid.get("contourInterval"), 1e-3f);
    }

    @Test
    public void polarSurfaceSeriesBuildsItsVerticesFromThetaAndPhi() {
        final IxveVioSurface3D surface = newSurface();
        // Theta 0, π, 2π by phi 0, π; x = 2·cos θ, y = cos φ, z = sin θ around the data origin (0, 0, 0).
        final PolarSurfaceSeries<Double, Double> data = new PolarSurfaceSeries<>(Double.class, Double.class, 3, 2);
        data.setXScale(2d);
        final Renderable3DSeries series = new RenderableSeries3DBuilder.LineBuilder(metrics()).setDataSeries(data).build();

        show(surface, series);

        final Map<String, Object> state = engineState(((FreeSurfaceSeries) series.renderingTask).sceneEntity);
        assertEquals(3, state.get("uCount"));
        assertEquals(2, state.get("vCount"));
        // The data origin (0, 0, 0) maps to (-150, 0, -150), which becomes the offset the vertices
        // are measured from.
        assertArrayEquals(new float[]{-150f, 0f, -150f}, (float[]) state.get("coordinatesOffset"), 1e-3f);
        // Vertex values are scaled without the offset: x = 2 cos θ gives ±2, which is ±60 at 30
        // per X unit.
        assertArrayEquals(new float[]{60f, -60f, 60f, 60f, -60f, 60f}, (float[]) state.get("xValues"), 1e-3f);
        // y = cos φ is 1 for the first row and -1 for the second, which is ±20 at 20 per Y unit.
        assertArrayEquals(new float[]{20f, 20f, 20f, -20f, -20f, -20f}, (float[]) state.get("displacementValues"), 1e-3f);
        assertArrayEquals(new float[]{0f, 0f, 0f, 0f, 0f, 0f}, (float[]) state.get("zValues"), 1e-3f);
        // Zoom to extents: the ranges are those of the vertices.
        surface.getViewportManager().animateAll();
        assertRange(-2, 2, surface.getXAxis().getAxisRange());
        assertRange(-1, 1, surface.getYAxis().getAxisRange());
        assertRange(0, 0, surface.getZAxis().getAxisRange());
    }

    @Test
    public void zoomToExtentsSetsTheAxesToTheDataRanges() {
        final IxveVioSurface3D surface = newSurface();
        final XyzDataSeries3D<Double, Double, Double> data = new XyzDataSeries3D<>(Double.class, Double.class, Double.class);
        data.append(2d, 5d, -3d);
        data.append(8d, 10d, 4d);
        final ScatterRenderableSeries3D series = new ScatterRenderableSeries3D();
        series.setDataSeries(data);
        surface.getRenderableSeries().add(series);

        // The series is added without show, and animateAll alone sets each axis to the min and max
        // of the data on that axis.
        surface.getViewportManager().animateAll();

        assertRange(2, 8, surface.getXAxis().getAxisRange());
        assertRange(5, 10, surface.getYAxis().getAxisRange());
        assertRange(-3, 4, surface.getZAxis().getAxisRange());
    }

    static void assertRange(double min, double max, MutableSeries range) {
        assertEquals(min, range.getMinAsDouble(), 1e-9);
        assertEquals(max, range.getMaxAsDouble(), 1e-9);
    }

    /**
     * What tooltips rest on: while a selector is registered the selection pass is on, and the id
     * drawn under a touch (entity id and point index) tells the series which point was hit.
     */
    @Test
    public void hitTestReportsThePointDrawnUnderTheTouch() {
        final IxveVioSurface3D surface = newSurface();
        final ScatterRenderableSeries3D series = new ScatterRenderableSeries3D();
        series.setDataSeries(twoPoints());
        show(surface, series);
        final long entityId = series.renderingTask.getEntityId();
        // The id packs the entity id into the upper 32 bits and the point index 1 into the lower
        // bits, and it is placed at pixel (120, 80).
        IxveVio3DNative.setSelectionID(120, 80, (entityId << 32) | 1);

        final HitTestInfo before = new HitTestInfo();
        series.setPosition(before, 120f, 80f);
        // While no selector is registered the selection pass is off, so the id drawn at that pixel
        // is not read and the touch misses.
        assertFalse(before.isHit);

        final ValueObserver selection = surface.getServices().getService(ValueObserver.class);
        final Object tooltip = new Object();
        selection.onValueAdded(tooltip);
        final HitTestInfo hit = new HitTestInfo();
        // A touch at (120.4, 79.6) still lands on the pixel carrying the id, while (300, 300)
        // carries none.
        series.setPosition(hit, 120.4f, 79.6f);
        final HitTestInfo miss = new HitTestInfo();
        series.setPosition(miss, 300f, 300f);
        selection.onValueRemoved(tooltip);

        assertTrue(hit.isHit);
        assertEquals(1, hit.pointIndex);
        assertFalse(miss.isHit);
        // Removing the last registered selector turns the selection pass off again.
        assertFalse(IxveVio3DNative.getIsEnabledSelectionPass());
    }

    /**
     * The tooltip a waterfall's cursor provider makes shows the point drawn under the touch: vertex 4
     * is point 1 of slice 1, at X 5 and Z 10, with the height 5, labelled as the axes label them.
     */
    @Test
    public void tooltipShowsTheWaterfallPointUnderTheTouch() {
        final IxveVioSurface3D surface = newSurface();
        final UniformSurfaceDataSeries3D<Double, Double, Double> data = gridData();
        final MeshRenderableSeries series = new RenderableSeries3DBuilder.PointMarkerBuilder(metrics())
                .setDataSeries(data).build();
        show(surface, series);
        // Vertex 4 is slice 1 times 3 points per slice plus point 1, and the sixth height list
        // gives it the value 5.
        final HitInfo tooltip = Tooltip3DTest.tooltipAt(surface, series, 4);

        assertTrue(tooltip.getSeriesInfo3D().selected);
        assertEquals("X: 5\nY: 5\nZ: 10", ((android.widget.TextView) tooltip).getText().toString());
    }
}

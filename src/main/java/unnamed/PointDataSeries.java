/*
 * Supplies per-point colours and marker scales to a renderable series from the pointData list,
 * matching one PointData to each data point by index. Both fill methods size the output buffers to
 * the data series count and copy values from pointData. pointData must therefore hold at least
 * that many entries, or get throws IndexOutOfBoundsException.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

import java.util.ArrayList;

/**
 * Custom series metadata with a color and a scale for each point
 */
public class PointDataSeries extends ColoredSeries<ChartSurface2> implements ScaleMetadataProvider {

    public static class PointData {
        public final int color;
        public final float size;

        /**
         * A point created with only a colour gets scale 1.
         */
        public PointData(int color){
            this(color, 1.f);
        }

        public PointData(int color, float size) {
            this.color = color;
            this.size = size;
        }
    }

    public final ArrayList<PointData> pointData = new ArrayList<>();

    public PointDataSeries() {
        super(ChartSurface2.class);
    }

    @Override
    public void fillColorValues(IntegerValues colorValues, int size) {
        fillColors(colorValues);
    }

    @Override
    public void fillValues(IntegerValues colorValues, FloatValues scaleValues, int size, float maxSize) {
        // The size argument is replaced by the data series count: with 3 points, both buffers are
        // resized to 3 and filled from pointData entries 0 to 2.
        size = renderableSeries.getDataSeries().getCount();
        colorValues.setSize(size);
        scaleValues.setSize(size);

        int[] color = colorValues.getItemsArray();
        float[] scale = scaleValues.getItemsArray();

        for (int i = 0; i < size; i++) {
            PointData pd = pointData.get(i);
            color[i] = pd.color;
            scale[i] = pd.size;
        }
    }

    public final void fillColors(IntegerValues colorValues) {
        final int size = renderableSeries.getDataSeries().getCount();

        colorValues.setSize(size);
        int[] color = colorValues.getItemsArray();

        for (int i = 0; i < size; i++) {
            PointData pd = pointData.get(i);
            color[i] = pd.color;
        }
    }
}

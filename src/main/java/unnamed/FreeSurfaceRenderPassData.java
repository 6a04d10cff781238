/*
 * Carries one free surface from the series to the scene. A pass fills the data lists, counts,
 * starts and flag, then updateVertices turns them into float offsets and blend values. clear
 * resets the lists, the counts and valid so the object can hold the next pass. Starts, steps,
 * origins and factors keep their values until they are overwritten.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

/**
 * Render data of a free-surface series: the data values of its uCount x vCount vertices (row by
 * row), the data origin the surface stands around, the steps of its grid, the displacement of
 * each vertex and the factors that carry the displacement along X, Y and Z; then, for the scene
 * entity, the vertices relative to the origin through the axes' scales (X in xValues, Y in
 * displacementValues, Z in zValues), the displacements as blend values and the mesh topology (none
 * for a regular grid).
 */
public class FreeSurfaceRenderPassData extends ResettableCounters {
    public final DoubleValues xData = new DoubleValues();
    public final DoubleValues yData = new DoubleValues();
    public final DoubleValues zData = new DoubleValues();
    public final DoubleValues vertexValues = new DoubleValues();
    public final IntegerValues resources = new IntegerValues();
    public final FloatValues displacementValues = new FloatValues();
    public final FloatValues blendValues = new FloatValues();
    public final IntegerValues topologyIndices = new IntegerValues();
    public double xStart, yStart, zStart;
    public double xStep, zStep;
    public double xOrigin, yOrigin, zOrigin;
    public float xScaleFactor = 1f, yScaleFactor = 1f, zScaleFactor = 1f;
    public float propagationX, propagationY, propagationZ, propagationW;
    public int uCount, vCount;
    public boolean valid;

    public final int getVertexCount() {
        // For example, uCount 4 and vCount 3 give 12, which updateVertices uses as the length of
        // every list it reads and writes.
        return uCount * vCount;
    }

    /**
     * Takes the data values of the vertices through the scales, relative to the origin (the
     * series' start), for the scene entity.
     */
    public final void updateVertices() {
        final int count = getVertexCount();
        // The origin is taken from the starts on every update, so the offsets and the stored
        // origin always agree.
        xOrigin = xStart;
        yOrigin = yStart;
        zOrigin = zStart;
        // xData, yData, zData and vertexValues must each hold at least count values, since count
        // entries are read from each.
        convert(xData, xValues, getXScale(), xOrigin, count);
        // Y positions go into displacementValues, not into a separate Y list, always through the Y
        // scale.
        convert(yData, displacementValues, getYScale(), yOrigin, count);
        convert(zData, zValues, getZScale(), zOrigin, count);
        blendValues.setSize(count);
        final double[] displacements = vertexValues.getItemsArray();
        final float[] blend = blendValues.getItemsArray();
        for (int i = 0; i < count; i++) {
            blend[i] = (float) displacements[i];
        }
        propagationX = xScaleFactor;
        propagationY = yScaleFactor;
        propagationZ = zScaleFactor;
        propagationW = valid ? 1f : 0f;
    }

    /**
     * Converts count values through the scale, then subtracts the origin's offset from each so the
     * origin lands at 0. For example, with an origin offset of 100, values converted to 110 and
     * 130 become 10 and 30.
     */
    static void convert(DoubleValues values, FloatValues offsets, DataScale scale, double origin, int count) {
        offsets.setSize(count);
        final float[] items = offsets.getItemsArray();
        scale.copyValues(values.getItemsArray(), items, count);
        final float originOffset = scale.getRelativeOffset(origin);
        for (int i = 0; i < count; i++) {
            items[i] -= originOffset;
        }
    }

    @Override
    public void clear() {
        super.clear();
        xData.clear();
        yData.clear();
        zData.clear();
        vertexValues.clear();
        resources.clear();
        displacementValues.clear();
        blendValues.clear();
        topologyIndices.clear();
        // With zero counts getVertexCount is 0, so an update before the next fill leaves every
        // output list empty.
        uCount = vCount = 0;
        valid = false;
    }
}

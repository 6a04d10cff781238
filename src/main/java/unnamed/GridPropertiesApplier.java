/*
 * Copies a 3D series' grid look into one reused SCRTGridDrawingProperties object. apply derives
 * the gradient and solid-cell flags from the palette mode and builds the mesh draw flags. It then
 * writes the stroke, contour, lighting, count and size values. The two color vectors are fetched
 * from the properties once and refilled by each call, so every apply overwrites the shared object.
 */
package unnamed;

import com.ixvevio.charting3d.interop.SCRTGridDrawingProperties;
import com.ixvevio.charting3d.interop.TSRVector4;

public final class GridPropertiesApplier {

    public final SCRTGridDrawingProperties gridProperties = new SCRTGridDrawingProperties();
    /**
     * These vectors belong to gridProperties and are handed to ColorVectors.toVector to receive
     * the stroke and contour colors.
     */
    public final TSRVector4 wireframeStroke = gridProperties.getM_vWireframeStroke();
    public final TSRVector4 contourColor = gridProperties.getM_vContourColor();

    public final void apply(Series3D model, float contourInterval, float contourOffset, boolean drawTriangles) {
        final PaletteMode heightMapRenderableSeriesMode = model.getPaletteMode();
        // HeightMapSolidCells sets both flags, HeightMapInterpolated only the gradient,
        // TexturedSolidCells only solid cells, and any other mode neither.
        final boolean useGradient = heightMapRenderableSeriesMode == PaletteMode.HeightMapInterpolated ||
                heightMapRenderableSeriesMode == PaletteMode.HeightMapSolidCells;
        final boolean useSolidCells = heightMapRenderableSeriesMode == PaletteMode.HeightMapSolidCells ||
                heightMapRenderableSeriesMode == PaletteMode.TexturedSolidCells;
        int basicDrawMeshAs = model.getDrawMeshAs().flagBits;
        // drawTriangles ORs bit 8 into the model's flags; for example flagBits 3 becomes 11.
        // Nothing here clears that bit, so a model value that already has it keeps it.
        if (drawTriangles)
            basicDrawMeshAs |= 8;

        gridProperties.setM_eDrawMeshAs(basicDrawMeshAs);
        gridProperties.setM_bUseGradient(useGradient);
        gridProperties.setM_bUseSolidCells(useSolidCells);
        gridProperties.setM_fStrokeThickness(model.getStrokeThickness());
        gridProperties.setM_fContourThickness(model.getContourStrokeThickness());
        gridProperties.setM_fContourInterval(contourInterval);
        gridProperties.setM_fContourOffset(contourOffset);
        ColorVectors.toVector(model.getStroke(), wireframeStroke);
        ColorVectors.toVector(model.getContourStroke(), contourColor);
        gridProperties.setM_fHighlight(model.getHighlight());
        gridProperties.setM_fShininess(model.getShininess());
        gridProperties.setM_fLightingAmount(model.getLightingFactor());
        gridProperties.setM_nCount(model.getCount());
        gridProperties.setM_nSegments(model.getSegments());
        gridProperties.setM_fSize(model.getSize());
    }
}

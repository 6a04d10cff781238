/*
 * Renders a 3D waterfall series from a PointBuffer by driving one native scene entity, which the
 * constructor adds as a child. onUpdate sends palette, clip and stroke settings. onRefresh
 * rebuilds textures and point markers, then recomputes world coordinates and passes them to
 * updateMeshes. onRender reselects slices from the buffer's index list. Visibility, entity ID,
 * material and hit-test lookups are mirrored onto or answered by the scene entity, and reset drops
 * the stored textures.
 */
package unnamed;

import com.ixvevio.charting3d.interop.SCRTWaterfallSceneEntity;
import com.ixvevio.charting3d.interop.TSRIndexedMesh;
import com.ixvevio.charting3d.interop.TSRMaterial;
import com.ixvevio.charting3d.interop.TSRTexture;
import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

public class WaterfallSeries3d extends Renderable3D<PointBuffer> {

    /**
     * Receives every mesh, texture, marker and selection update; the constructor adds it as a
     * child once.
     */
    public final SCRTWaterfallSceneEntity sceneEntity;

    /**
     * Reused across updates to hold the scaled and shifted X values that are handed to the native
     * meshes.
     */
    public final FloatValues itemBuffer;

    /**
     * Textures last produced by updateTextures. They are kept across refreshes until reset clears
     * them, and every updateTextures call sends all three to the scene entity.
     */
    public Texture strokeTexture;
    public Texture fillTexture;
    public Texture selectedTexture;

    public WaterfallSeries3d() {
        super(PointBuffer.class);

        sceneEntity = new SCRTWaterfallSceneEntity();
        itemBuffer = new FloatValues();

        addChildEntityInternal(sceneEntity);
    }

    @Override
    public void reset() {
        // Cleared before super.reset, so the next refresh does not reuse old textures.
        strokeTexture = null;
        fillTexture = null;
        selectedTexture = null;

        super.reset();
    }

    @Override
    public void setVisibleState(boolean isVisibleByParent) {
        super.setVisibleState(isVisibleByParent);

        // The scene entity follows the parent's visibility flag directly.
        sceneEntity.setVisible(isVisibleByParent);
    }

    /**
     * Builds textures of the given size from the series' providers. Fill prefers the
     * highlighted-point provider over the data-point provider. Stroke prefers the hover-point
     * provider over the hovered-point provider. Selected uses the selected-point provider. When
     * neither provider of a pair is set, that texture keeps its previous value.
     */
    public final void updateTextures(int width, int height) {
        final MeshRenderableSeries renderer = (MeshRenderableSeries) axisHost;
        final SizeProvider highlightedSizeProvider = renderer.getHighlightedPoint();
        final SizeProvider selectedSizeProvider = renderer.getSelectedPoint();
        final SizeProvider hoveredSizeProvider = renderer.getHoveredPoint();
        final SizeProvider sliceColorProvider = renderer.getHoverPoint();
        final SizeProvider pointColorProvider = renderer.getDataPoint();

        final boolean hasHoveredRow = hoveredSizeProvider != null;
        final boolean hasHighlightedRow = highlightedSizeProvider != null;
        final boolean hasSelectedSlice = selectedSizeProvider != null;
        final boolean hasHighlightedSlice = pointColorProvider != null;
        final boolean hasColumnPoint = sliceColorProvider != null;

        // Same priority as paletteMode in onUpdate: the highlighted provider means mode 2 and the
        // data-point provider means mode 1.
        if (hasHighlightedRow) {
            fillTexture = highlightedSizeProvider.create(width, height);
        } else if (hasHighlightedSlice) {
            fillTexture = pointColorProvider.create(width, height);
        }

        if (hasSelectedSlice) {
            selectedTexture = selectedSizeProvider.create(width, height);
        }

        // Same priority as strokePaletteMode in onUpdate: hover point means 2 and hovered point
        // means 1.
        if (hasColumnPoint) {
            strokeTexture = sliceColorProvider.create(width, height);
        } else if (hasHoveredRow) {
            strokeTexture = hoveredSizeProvider.create(width, height);
        }

        // All three are sent on every call, including any that were not rebuilt above.
        sceneEntity.setFillTexture(Texture.toNative(fillTexture));
        sceneEntity.setSelectedTexture(Texture.toNative(selectedTexture));
        sceneEntity.setStrokeTexture(Texture.toNative(strokeTexture));
    }

    /**
     * Reads the series' point marker and sends its size, colour, type code and its texture or mesh
     * to the scene entity. With no marker, size, colour and type are 0 and both texture and mesh
     * are null.
     */
    public final void updatePointMarkers() {
        TSRIndexedMesh mesh = null;
        TSRTexture texture = null;

        float pixelSize = 0;
        int pointColor = 0;
        int type = 0;

        AnimatedModifierBase modifier = axisHost.getPointMarker();

        if (modifier != null) {
            final MarkerType markerType = modifier.owner;
            // Pixel markers are sent with size 0 whatever size the model holds.
            pixelSize = markerType == MarkerType.Pixel ? 0.f : modifier.getSize();
            pointColor = modifier.getColor();

            // Type codes: 0 for Pixel, 1 for TexturedQuad with the cached mesh's texture, and 2
            // for InstancedMesh with its mesh. Any other type throws before anything is sent.
            switch (markerType) {
                case Pixel:
                    type = 0;
                    break;
                case TexturedQuad:
                    type = 1;
                    // The casts require TexturedQuad markers to be CachedMeshModel instances and
                    // InstancedMesh markers to be InstancedMeshModel instances.
                    texture = ((CachedMeshModel) modifier).getMesh().texture;
                    break;
                case InstancedMesh:
                    type = 2;
                    mesh = ((InstancedMeshModel) modifier).getMesh();
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported marker type");
            }
        }

        sceneEntity.setPointMarkerProps(pixelSize, pointColor, type, texture, mesh);
    }

    @Override
    public void onUpdate(PointBuffer renderable) {
        final MeshRenderableSeries renderer = (MeshRenderableSeries) axisHost;
        final SizeProvider highlightedSizeProvider = renderer.getHighlightedPoint();
        final SizeProvider pointColorProvider = renderer.getDataPoint();
        final SizeProvider sliceColorProvider = renderer.getHoverPoint();
        final SizeProvider hoveredSizeProvider = renderer.getHoveredPoint();

        // 2 when the highlighted provider is set, otherwise 1 when the data-point provider is set,
        // otherwise 0. For example, setting both gives 2.
        final int paletteMode = highlightedSizeProvider != null ? 2 : (pointColorProvider != null ? 1 : 0);
        sceneEntity.setPaletteMode(paletteMode);

        // 2 when the hover-point provider is set, otherwise 1 when the hovered-point provider is
        // set, otherwise 0.
        final int strokePaletteMode = sliceColorProvider != null ? 2 : (hoveredSizeProvider != null ? 1 : 0);
        sceneEntity.setStrokePaletteMode(strokePaletteMode);
        // The clip mode is sent as the mesh mode's numeric value.
        sceneEntity.setClipMode(renderer.getMeshMode().value);
        sceneEntity.setStrokeProps(renderer.getStrokeThickness(), renderer.getStroke());
    }

    @Override
    public void setEntityId(int value) {
        super.setEntityId(value);
        // Keeps the scene entity's ID equal to the one stored by super.
        sceneEntity.setEntityId(value);
    }

    @Override
    public void setMaterial(TSRMaterial material) {
        super.setMaterial(material);
        sceneEntity.setMaterial(material);
    }

    @Override
    public void setEntityFromId(HitTestInfo info, long id) {
        super.setEntityFromId(info, id);

        int[] sliceIndex = new int[1];
        int[] pointIndex = new int[1];
        // The native call fills one-element arrays as out-parameters, since a Java method cannot
        // return two ints.
        sceneEntity.convertVertexIdToSliceIndexAndPointIndex(info.vertexId, sliceIndex, pointIndex);

        info.sliceIndex = sliceIndex[0];
        info.pointIndex = pointIndex[0];
        // The grid cell: the point's column along X and its slice's row along Z.
        info.xIndex = pointIndex[0];
        info.yIndex = sliceIndex[0];
    }

    @Override
    public void onRefresh(PointBuffer renderable) {
        final MeshRenderableSeries renderer = (MeshRenderableSeries) axisHost;

        // Textures are built 1024 pixels wide and 1 pixel high before each mesh update.
        updateTextures(1024, 1);
        updatePointMarkers();

        final Vector32 dimensions = renderer.getParentSurface().getWorldDimensions();
        final float worldWidth = dimensions.getX();
        final float worldDepth = dimensions.getZ();

        final DataScale dataScale = renderable.getXScale();

        final DoubleValues rawYs = renderable.yValues10;
        final int n = rawYs.size();

        // itemBuffer is resized to n entries and its backing array is filled in place.
        itemBuffer.setSize(n);

        final float[] transformedYs = itemBuffer.getItemsArray();
        // The X scale writes the scaled values into itemBuffer's array.
        dataScale.copyValues(rawYs.getItemsArray(), transformedYs, n);

        final float w2 = worldWidth * 0.5f;

        // Shifts by half the world width so values centre on 0. For example, with width 200 a
        // scaled 150 becomes 50 and a scaled 0 becomes -100.
        for (int i = 0; i < n; i++) {
            transformedYs[i] -= w2;
        }

        final DataScale zScale = renderable.getZScale();

        // The min and max values go through the Z scale and are shifted by half the depth in the
        // same way; for example, depth 100 and offset 80 give 30.
        final float minZ = zScale.getRelativeOffset(renderable.minValue) - worldDepth * 0.5f;
        final float maxZ = zScale.getRelativeOffset(renderable.maxValue) - worldDepth * 0.5f;

        // The depth offset is passed on unscaled.
        final float zOffset = renderer.getDepthOffset();

        // The heights of all slices, through the Y scale.
        final int count = renderable.xIndices.size();
        // zValues is reused and resized to match xIndices before the Y scale fills it.
        renderable.zValues.setSize(count);
        final float[] zValues = renderable.zValues.getItemsArray();
        renderable.getYScale().copyValues(renderable.xIndices.getItemsArray(), zValues, count);

        // The coordinate arrays and bounds are in world units centred on the origin. zOffset and
        // the two index values come straight from the series and the buffer.
        sceneEntity.updateMeshes(
                transformedYs,
                zValues,
                renderable.xIndex,
                renderable.yIndex,
                minZ,
                maxZ,
                zOffset);
    }

    @Override
    public void onRender(PointBuffer renderable) {
        super.onRender(renderable);

        final IntegerValues indices = renderable.xValues3;

        // Clears every selection first, so after each render only the indices in xValues3 are
        // selected; an empty list leaves no slice selected.
        sceneEntity.deselectAllSlices();

        final int n = indices.size();

        for (int i = 0; i < n; i++) {
            sceneEntity.selectSlice(indices.get(i));
        }
    }
}

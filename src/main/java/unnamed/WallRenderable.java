/*
 * Builds four vertical wall quads that meet at pos, in the style colour, and draws two crossing
 * lines at height pos.y. Each render call rewrites the quads' corners in place, sorts them from
 * farthest to nearest the camera and then computes each face's normal. The lines are drawn between
 * pushes of the wall blend and depth-stencil states and their pops in reverse order.
 */
package unnamed;

import com.ixvevio.charting3d.interop.SCRTLinesMesh;
import com.ixvevio.charting3d.interop.IxveVio3DNative;

import java.util.Arrays;
import java.util.Comparator;

public class WallRenderable extends Renderable {

    /**
     * Sorting reorders this array, so after a render an index no longer names a fixed side; each
     * render rewrites all four by index.
     */
    public final WallFace[] wallFaces = new WallFace[]{new WallFace(), new WallFace(), new WallFace(), new WallFace()};

    public WallRenderable(SurfaceModifier2 model) {
        super(model);
    }

    @Override
    public void render(Vector3 pos, Vector32 size) {
        int color = parent.getStyle().getColor();
        // Width and depth are halved so walls and lines span from minus half to plus half around
        // the origin; e.g. size x 10 gives -5 to 5, while height runs from 0 to the full y.
        float width = size.getX() * 0.5F;
        float depth = size.getZ() * 0.5F;
        float height = size.getY();

        // Faces 0 and 1 lie in the plane x = pos.x, split at pos.z: one from -depth to pos.z, the
        // other from pos.z to depth.
        WallFace wall = this.wallFaces[0];
        wall.color = color;
        wall.v0.setValues(pos.x, 0.0F, -depth);
        wall.v1.setValues(pos.x, height, -depth);
        wall.v2.setValues(pos.x, height, pos.z);
        wall.v3.setValues(pos.x, 0.0F, pos.z);

        wall = this.wallFaces[1];
        wall.color = color;
        wall.v0.setValues(pos.x, height, pos.z);
        wall.v1.setValues(pos.x, height, depth);
        wall.v2.setValues(pos.x, 0.0F, depth);
        wall.v3.setValues(pos.x, 0.0F, pos.z);

        // Faces 2 and 3 lie in the plane z = pos.z, split at pos.x: one from -width to pos.x, the
        // other from pos.x to width.
        wall = this.wallFaces[2];
        wall.color = color;
        wall.v0.setValues(-width, 0.0F, pos.z);
        wall.v1.setValues(-width, height, pos.z);
        wall.v2.setValues(pos.x, height, pos.z);
        wall.v3.setValues(pos.x, 0.0F, pos.z);

        wall = this.wallFaces[3];
        wall.color = color;
        wall.v0.setValues(pos.x, height, pos.z);
        wall.v1.setValues(width, height, pos.z);
        wall.v2.setValues(width, 0.0F, pos.z);
        wall.v3.setValues(pos.x, 0.0F, pos.z);

        Vector32 eyePos = this.chart.getCamera().getPosition();

        // Orders faces back to front by the squared distance from the camera to each face centre.
        DistanceComparator comparer = new DistanceComparator(eyePos);
        Arrays.sort(this.wallFaces, comparer);

        for (int i = 0; i < 4; ++i) {
            // Each normal comes from the corners just written this call.
            this.wallFaces[i].computeNormal();
        }

        SCRTLinesMesh lines = createLineMesh(1.0F, false, true);
        // OR with -16777216 sets the top byte of the ARGB colour, so the lines are drawn fully
        // opaque.
        lines.setVertexColor(color | -16777216);
        // Two segments at height pos.y: one along x through pos.z, one along z through pos.x.
        lines.setVertex3(-width, pos.y, pos.z);
        lines.setVertex3(width, pos.y, pos.z);
        lines.setVertex3(pos.x, pos.y, -depth);
        lines.setVertex3(pos.x, pos.y, depth);

        // States are pushed before the draw and popped in reverse order, depth-stencil first, so
        // the state stacks return to how they were.
        IxveVio3DNative.pushBlendState(IxveVio3DNative.getWallBlendStateKeepSelectionBuffer());
        IxveVio3DNative.pushDepthStencilState(DepthStencilStates.getInstance().wallState);

        lines.freeze();
        lines.draw();

        IxveVio3DNative.popDepthStencilState();
        IxveVio3DNative.popBlendState();
    }

    // orders faces from the farthest to the nearest to the eye
    public static class DistanceComparator implements Comparator<WallFace> {

        public final float eyeX;
        public final float eyeY;
        public final float eyeZ;

        public DistanceComparator(Vector32 eyePosition) {
            this.eyeX = eyePosition.getX();
            this.eyeY = eyePosition.getY();
            this.eyeZ = eyePosition.getZ();
        }

        @Override
        public int compare(WallFace a, WallFace b) {
            float distanceA = computeDistance(a, this.eyeX, this.eyeY, this.eyeZ);
            float distanceB = computeDistance(b, this.eyeX, this.eyeY, this.eyeZ);
            // Larger distance sorts first; equal distances return 1, so the comparator never
            // reports a tie.
            return (distanceB < distanceA) ? -1 : 1;
        }

        public static float computeDistance(WallFace wallFace, float eyeX, float eyeY, float eyeZ) {
            Vector3 v0 = wallFace.v0;
            Vector3 v1 = wallFace.v1;
            Vector3 v2 = wallFace.v2;
            Vector3 v3 = wallFace.v3;

            // The face centre is the mean of its four corners.
            float centerX = (v0.x + v1.x + v2.x + v3.x) / 4.0F;
            float centerY = (v0.y + v1.y + v2.y + v3.y) / 4.0F;
            float centerZ = (v0.z + v1.z + v2.z + v3.z) / 4.0F;

            float dx = eyeX - centerX;
            float dy = eyeY - centerY;
            float dz = eyeZ - centerZ;

            // Squared distance suffices for ordering and avoids a square root.
            return dx * dx + dy * dy + dz * dz;
        }
    }
}

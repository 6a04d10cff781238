/*
 * View animation that rotates around the Y axis with a Camera, interpolating the angle linearly
 * from fromDegrees to toDegrees about the pivot (centerX, centerY). The Camera is created in
 * initialize, so applyTransformation depends on initialize having run first.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {
    public final float fromDegrees;
    public final float toDegrees;
    public final float centerX;
    public final float centerY;

    public Camera camera;

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // For example, 0 to 180 degrees at interpolated time 0.5 gives 90 degrees.
        final float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;

        final Matrix matrix = transformation.getMatrix();

        final Camera camera = this.camera;
        // save and restore leave the shared Camera unrotated after copying its matrix out.
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Translating by the negative pivot before the rotation and back after it turns the view
        // about (centerX, centerY) instead of its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}

/*
 * Turns pinch gestures into camera zoom. onScale converts the detector's scale factor into a
 * multiplier amplified by zoomSpeed. zoom applies the multiplier to the near clip of a perspective
 * camera, or to both ortho dimensions otherwise. The ortho changes run inside an update suspender
 * that is released in finally.
 */
package unnamed;

import android.view.ScaleGestureDetector;

public class ScaleZoomListener extends ZoomGestureModifier
{
    public float zoomSpeed;

    public ScaleZoomListener()
    {
        this.zoomSpeed = 2.F;
    }

    public final void zoom(float scale)
    {
        ChartCamera camera = getCamera();
        if (camera == null) return;
        if (camera.getProjectionMode() == ProjectionMode.Perspective)
        {
            float clip = camera.getNearClip();
            clip *= scale;
            camera.setNearClip(clip);
        }
        else
        {
            UpdateSuspender lock = camera.getSuspender();
            try
            {
                float otrhoWidth = camera.getOrthoWidth();
                otrhoWidth *= scale;
                camera.setOrthoWidth(otrhoWidth);

                float orthoHeight = camera.getOrthoHeight();
                orthoHeight *= scale;
                camera.setOrthoHeight(orthoHeight);
            }
            finally
            {
                lock.dispose();
            }
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector)
    {
        // The change from 1 is inverted and scaled. With zoomSpeed 2, a factor of 1.1 gives 1 -
        // 1.1 = -0.1, then -0.2, then 0.8, so spreading fingers shrinks the clip or ortho size.
        float scale = 1.F - detector.getScaleFactor();
        scale *= zoomSpeed;
        scale += 1.F;
        zoom(scale);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector)
    {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector)
    {

    }
}

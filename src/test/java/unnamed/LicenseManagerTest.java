/*
 * Checks the trial watermark's licence state and how the licence manager handles keys. It then
 * draws the watermark onto a laid-out view and samples the bitmap for the logo and for the text
 * band.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LicenseManagerTest {

    @Test
    public void licenceIsReportedInvalidAndKeysAreRefused() throws Exception {
        TrialWatermark licence = new TrialWatermark();
        assertFalse(licence.isValid());
        assertFalse(licence.isLicensedFor(LicenseManager.licenseId));
        assertEquals(LicenseType.LicenseTypeNoLicense, licence.getLicenseType());

        // An empty key is accepted without throwing, while a non-empty key that cannot be read
        // fails with a fixed message.
        LicenseManager.registerLicense("");
        Exception refused = assertThrows(Exception.class, () -> LicenseManager.registerLicense("some-key"));
        assertEquals("Error occurred deserializing a license", refused.getMessage());
        // A value outside the known ones maps to the invalid-licence type.
        assertEquals(LicenseType.LicenseTypeInvalidLicense, LicenseType.fromValue(99));
    }

    @Test
    public void invalidLicenceDrawsTheWatermarkOverTheView() {
        FrameLayout view = new FrameLayout(RuntimeEnvironment.getApplication());
        // The view is measured and laid out at 400 by 300, so the watermark has a size to draw
        // into.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 300);

        new TrialWatermark().drawWatermark(view);
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        // The logo is sampled at SIZE / 2 on both axes, which puts it at the view's top-left
        // corner.
        int logoCentre = WatermarkLogo.SIZE / 2;
        assertNotEquals(0, bitmap.getPixel(logoCentre, logoCentre));
        int textPixels = 0;
        for (int x = 0; x < 400; x++) {
            // The text is looked for in the middle band, rows 100 to 199 of the 300, and any
            // non-transparent pixel counts.
            for (int y = 100; y < 200; y++) {
                if (bitmap.getPixel(x, y) != 0) textPixels++;
            }
        }
        assertNotEquals(0, textPixels);
    }
}

/*
 * Checks that applying the default theme hands exactly one style context to the callback,
 * registers it under the default theme id, and loads the expected style, background and colours.
 * It also checks that a new surface takes its theme from the shared theme held in static state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Color;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.examples.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LicenseHelperTest {

    @Test
    public void appliedThemeStylesTheElementAndIsFoundByItsId() {
        // A one-element array lets the lambda store the style it receives.
        StyleContext[] applied = new StyleContext[1];

        LicenseHelper.applyDefaultTheme(style -> applied[0] = style, RuntimeEnvironment.getApplication());

        StyleContext style = applied[0];
        assertSame(style, LicenseHelper.getStyleContext(LicenseHelper.DEFAULT_THEME));
        assertEquals(R.style.IxveVio_DefaultStyle, style.getTheme());
        assertEquals(R.color.ixvevio_default_background, style.getBackgroundResource());
        assertEquals(Color.parseColor("#FF4682B4"), style.getStrokeStyle().getColor());
        assertEquals(Color.parseColor("#88B44646"), style.getBottomFill().getColor());
    }

    @Test
    public void aSurfaceTakesTheSharedThemeForItsDefault() {
        // The holder is static state, so it is cleared in finally to keep later tests on the
        // default theme.
        SharedThemeHolder.instance = new StyleContext(RuntimeEnvironment.getApplication(), R.style.IxveVio_BlackSteel);
        try {
            IxveVioSurface surface = new IxveVioSurface(RuntimeEnvironment.getApplication());
            assertEquals(R.style.IxveVio_BlackSteel, surface.getTheme());
        } finally {
            SharedThemeHolder.instance = null;
        }
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.SuperscriptSpan;

import com.ixvevio.charting.visuals.axes.AxisScaleMode;

import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Axis labels: numeric labels follow the axis scale mode, date labels the visible range level.
 */
@RunWith(RobolectricTestRunner.class)
public class AxisLabelsTest {
    @Test
    public void numericLabelsFollowTheScaleMode() {
        AxisScaleMode[] mode = {AxisScaleMode.None};
        AxisWithRenderer axis = (AxisWithRenderer) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{AxisWithRenderer.class}, (proxy, method, args) -> mode[0]);
        AxisTypeFactory formatter = new AxisTypeFactory();

        formatter.updateFormatter(axis);
        assertEquals("1500", formatter.formatLabel(1500).toString());

        mode[0] = AxisScaleMode.E;
        formatter.updateFormatter(axis);
        assertEquals("1.5E3", formatter.formatLabel(1500).toString());

        mode[0] = AxisScaleMode.Normalized;
        formatter.updateFormatter(axis);
        Spanned label = (Spanned) formatter.formatCursorLabel(1500);
        assertEquals("1.5x103", label.toString());
        SuperscriptSpan span = label.getSpans(0, label.length(), SuperscriptSpan.class)[0];
        assertEquals(6, label.getSpanStart(span));
    }

    @Test
    public void dateLabelsChooseThePatternByLevelUnlessOneIsSet() {
        DateFormatter formatter = new DateFormatter(Locale.US, TimeZone.getTimeZone("UTC"));
        Date date = new Date(90 * 60_000L);

        assertEquals("1970 Jan 01 01:30", formatter.formatDate(date, 5));
        assertEquals("1970 Jan 01", formatter.formatDate(date, 4));
        formatter.setPattern("HH:mm");
        assertEquals("01:30", formatter.formatDate(date, 4));
        formatter.setPattern("");
        assertEquals("1970 Jan 01", formatter.formatDate(date, 4));
    }
}

/*
 * Inflates each view binding of the examples app under the app theme and checks that its fields
 * point at the right views. Each check is either that a field's view has the binding root, or a
 * named inner view, as its parent, or that a field holds the view with the expected resource id.
 * Layouts used only through bind are inflated with a null parent and their top view is passed in.
 * The second test checks that bind fails with a NullPointerException whose message names, by its
 * resource name, the required view it could not find.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvevio.examples.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    // The screens run in the app's activities, under the app theme.
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    /**
     * The inflater comes from the themed context, so theme attributes used in the layouts resolve.
     */
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void bindingsInflateTheirLayoutsAndFindTheirViews() {
        RenderSurfaceSandboxBinding sandbox = RenderSurfaceSandboxBinding.inflate(inflater);
        // The container is a direct child of the root, not nested deeper.
        assertSame(sandbox.getRoot(), sandbox.renderSurfaceContainer.getParent());
        // The seek bar's maximum of 1000 comes from the layout.
        assertEquals(1000, sandbox.opacitySeekBar.getMax());

        DashboardChartBinding dashboard = DashboardChartBinding.inflate(inflater);
        assertSame(dashboard.getRoot(), dashboard.viewpager.getParent());
        EegChannelsBinding eeg = EegChannelsBinding.inflate(inflater);
        assertSame(eeg.getRoot(), eeg.recyclerView.getParent());

        // Inflating with a null root returns the layout's top view, which bind takes; the
        // container field is that root view itself.
        ImageTextItemBinding item = ImageTextItemBinding.bind(inflater.inflate(R.layout.image_text_item, null));
        assertSame(item.getRoot(), item.container);

        BloodPressureBinding pressure = BloodPressureBinding.bind(
                inflater.inflate(R.layout.example_vital_signs_blood_pressure_indicator, null));
        assertEquals(R.id.bloodPressureBar, pressure.bloodPressureBar.getId());
        StrokeVolumeBinding volume = StrokeVolumeBinding.bind(
                inflater.inflate(R.layout.example_vital_signs_stroke_volume_indicator, null));
        // The field strokeBar2 maps to the id svBar2, so this check ties the field to the id and
        // not to its name.
        assertEquals(R.id.svBar2, volume.strokeBar2.getId());
        SpoLabelsBinding spo = SpoLabelsBinding.bind(inflater.inflate(R.layout.example_vital_signs_spo_indicator, null));
        assertEquals(R.id.spoValueLabel, spo.spoValueLabel.getId());

        PieChartWithLegendBinding pie = PieChartWithLegendBinding.inflate(inflater);
        assertSame(pie.getRoot(), pie.pieChart.getParent());
        assertSame(pie.getRoot(), pie.legend.getParent());

        AddRemoveSeries3dBinding addRemove = AddRemoveSeries3dBinding.inflate(inflater);
        assertSame(addRemove.getRoot(), addRemove.surface3d.getParent());
        assertEquals(R.id.removeSeries, addRemove.removeSeries.getId());
        CameraPropertiesBinding camera = CameraPropertiesBinding.inflate(inflater);
        // Here the parent is an inner view, orthogonalProperties, not the root.
        assertSame(camera.orthogonalProperties, camera.orthoHeightSeekBar.getParent());
        assertEquals(R.id.surface3d, camera.surface3d.getId());
        ChartModifiersBinding rotate = ChartModifiersBinding.inflate(inflater);
        // The field rotateVerticalButton holds the view with id rotateVertical.
        assertEquals(R.id.rotateVertical, rotate.rotateVerticalButton.getId());
        assertSame(rotate.getRoot(), rotate.surface.getParent());
        ThemeManagerBinding themes = ThemeManagerBinding.inflate(inflater);
        assertSame(themes.getRoot(), themes.themeSelector.getParent());
        assertEquals(R.id.surface3d, themes.surface3d.getId());

        // The 2D screens: each chart field is the IxveVioSurface of its layout.
        AnimationsTestFragmentBinding animations = AnimationsTestFragmentBinding.inflate(inflater);
        assertEquals(R.id.wave, animations.wave.getId());
        assertSame(animations.getRoot(), animations.surface.getParent());
        AudioAnalyzerFragmentBinding audio = AudioAnalyzerFragmentBinding.inflate(inflater);
        assertEquals(R.id.spectrogramChart, audio.spectrogramChart.getId());
        CreateAnnotationsDynamicallyFragmentBinding annotations = CreateAnnotationsDynamicallyFragmentBinding.inflate(inflater);
        assertEquals(R.id.annotationTypeSelector, annotations.annotationTypeSelector.getId());
        assertSame(annotations.getRoot(), annotations.surface.getParent());
        EegChannelBinding channel = EegChannelBinding.bind(inflater.inflate(R.layout.eeg_channel, null));
        assertEquals(R.id.eegChart, channel.eegChart.getId());
        ExamplePerformanceBinding performance = ExamplePerformanceBinding.inflate(inflater);
        assertEquals(R.id.appendMLN, performance.appendMLN.getId());
        ExportRenderSurfaceToBitmapBinding export = ExportRenderSurfaceToBitmapBinding.inflate(inflater);
        assertSame(export.getRoot(), export.imageView.getParent());
        assertSame(export.getRoot(), export.surface.getParent());
        FragmentBinding stacked = FragmentBinding.inflate(inflater);
        // The field refreshButton holds the view with id refreshData.
        assertEquals(R.id.refreshData, stacked.refreshButton.getId());
        GuidelineItemsBinding guideline = GuidelineItemsBinding.bind(inflater.inflate(R.layout.guideline_items, null));
        assertSame(guideline.getRoot(), guideline.surface.getParent());
        HeatmapChartFragmentBinding heatmap = HeatmapChartFragmentBinding.inflate(inflater);
        assertSame(heatmap.getRoot(), heatmap.heatmapColourMap.getParent());
        HeatmapWithTextFragmentBinding heatmapText = HeatmapWithTextFragmentBinding.inflate(inflater);
        assertSame(heatmapText.getRoot(), heatmapText.surface.getParent());
        MountainChartFillBinding mountain = MountainChartFillBinding.inflate(inflater);
        assertEquals(R.id.swapAxesToggle, mountain.swapAxesToggle.getId());
        assertSame(mountain.getRoot(), mountain.surface.getParent());
        MultiPaneChartsBinding panes = MultiPaneChartsBinding.inflate(inflater);
        assertEquals(R.id.rsiChart, panes.rsiChart.getId());
        RealTimeGhostTracesFragmentBinding ghost = RealTimeGhostTracesFragmentBinding.inflate(inflater);
        // The field speedSeekBar holds the view with id seekBar.
        assertEquals(R.id.seekBar, ghost.speedSeekBar.getId());
        SingleChartBinding single = SingleChartBinding.inflate(inflater);
        assertSame(single.getRoot(), single.surface.getParent());
        StockChartFragmentBinding stock = StockChartFragmentBinding.inflate(inflater);
        assertEquals(R.id.overview, stock.overview.getId());
        ThemeProviderChartFragmentBinding themeProvider = ThemeProviderChartFragmentBinding.inflate(inflater);
        assertSame(themeProvider.getRoot(), themeProvider.themeSelector.getParent());
        VitalSignsMonitorFragmentBinding vital = VitalSignsMonitorFragmentBinding.inflate(inflater);
        assertEquals(R.id.surface, vital.surface.getId());
        // An included layout is exposed as the nested binding bloodVolumeIndicator, whose fields
        // resolve inside it.
        assertEquals(R.id.svBar2, vital.bloodVolumeIndicator.strokeBar2.getId());
    }

    @Test
    public void aMissingViewIsReportedByItsResourceName() {
        try {
            // An empty ConstraintLayout holds none of the layout's views, so bind has nothing to
            // find.
            SpoLabelsBinding.bind(new ConstraintLayout(context));
            // Reaching this line means bind accepted a root that lacks its views.
            fail();
        } catch (NullPointerException e) {
            // The id appears in the message as its full package:id/name resource name, not as a
            // number.
            assertEquals("Missing required view with ID: com.ixvevio.examples:id/spoClockLabel", e.getMessage());
        }
    }
}

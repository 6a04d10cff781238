/*
 * Shows a generated line chart with several annotations and turns it into a bitmap in the image
 * view, either by capturing the on-screen surface or by building a separate surface that is never
 * attached to a view. The render-surface and theme spinner listeners store their choices in
 * surfaceType and themeResId and apply them to the on-screen surface at once. renderToBitmap reads
 * the same two fields so the off-screen copy matches. setupChart is shared by both paths and
 * creates fresh data, axes and series on each call.
 */
package com.ixvevio.examples.fragments.examples2d.aTest;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.examples.R;

import java.util.Collections;

import unnamed.Axis2;
import unnamed.BaseFragment;
import unnamed.ChartGLSurfaceView;
import unnamed.ChartSurfaceView;
import unnamed.ChartTextureView;
import unnamed.ClosedLinesSeries;
import unnamed.XyValues;
import unnamed.DoubleRange;
import unnamed.ExportRenderSurfaceToBitmapBinding;
import unnamed.LicenseHelper;
import unnamed.RangeFactory;
import unnamed.DoubleSeries;
import unnamed.RenderSurface;
import unnamed.ResourceSpinnerAdapter;
import unnamed.SurfaceSizer;
import unnamed.UpdateSuspenderImpl;

public class ExportRenderSurfaceToBitmapFragment
        extends BaseFragment<ExportRenderSurfaceToBitmapBinding> {
    /**
     * Theme chosen by the theme spinner; it stays 0 until that listener first runs.
     */
    public int themeResId;
    /**
     * Spinner label kept for renderToBitmap, which passes it to applyRenderSurface for the
     * off-screen surface.
     */
    public String surfaceType;

    /**
     * Picks the render surface by substring match on the spinner label and installs it on the
     * given surface.
     */
    public static void applyRenderSurface(IxveVioSurface surface, String surfaceType) {
        final Context context = surface.getContext();
        final RenderSurface renderSurface;
        // The checks run in this order, so a label containing both "Canvas" and "OpenGL" gets the
        // canvas view.
        if (surfaceType.contains("Canvas")) {
            renderSurface = new ChartSurfaceView(context);
        } else if (surfaceType.contains("OpenGL")) {
            renderSurface = new ChartGLSurfaceView(context);
        } else if (surfaceType.contains("Texture")) {
            renderSurface = new ChartTextureView(context);
        } else {
            // A label that matches none of the three keywords leaves the surface's current render
            // surface in place.
            return;
        }

        surface.setRenderSurface(renderSurface);
    }

    @Override
    public ExportRenderSurfaceToBitmapBinding createBinding(LayoutInflater inflater) {
        return ExportRenderSurfaceToBitmapBinding.inflate(inflater);
    }

    @Override
    public void bindViews(ExportRenderSurfaceToBitmapBinding binding) {
        // The on-screen surface gets the same chart content that renderToBitmap later builds
        // off-screen.
        setupChart(binding.surface);

        // Captures the surface as it is currently shown, with whatever render surface and theme
        // the spinners last set.
        binding.exportButton.setOnClickListener(v -> {
                    final Bitmap bitmap = binding.surface.toBitmap();

                    binding.imageView.setImageBitmap(bitmap);
                }
        );

        // Builds a separate chart each time the button is pressed, leaving the on-screen surface
        // untouched.
        binding.renderOffscreenButton.setOnClickListener(v -> renderToBitmap(binding, v));

        binding.renderSurfaceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Kept in the field as well as applied here, so later off-screen renders use the
                // same surface type.
                surfaceType = (String) parent.getItemAtPosition(position);

                applyRenderSurface(binding.surface, surfaceType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.themeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions must follow the order of R.array.style_list. Any position past 8 falls
                // back to LicenseHelper.DEFAULT_THEME.
                switch (position) {
                    case 0:
                        themeResId = R.style.IxveVio_BlackSteel;
                        break;
                    case 1:
                        themeResId = R.style.IxveVio_Bright_Spark;
                        break;
                    case 2:
                        themeResId = R.style.IxveVio_ChromeStyle;
                        break;
                    case 3:
                        themeResId = R.style.IxveVio_ElectricStyle;
                        break;
                    case 4:
                        themeResId = R.style.IxveVio_ExpressionDarkStyle;
                        break;
                    case 5:
                        themeResId = R.style.IxveVio_ExpressionLightStyle;
                        break;
                    case 6:
                        themeResId = R.style.IxveVio_OscilloscopeStyle;
                        break;
                    case 7:
                        themeResId = R.style.IxveVio_DefaultStyle;
                        break;
                    case 8:
                        themeResId = R.style.IxveVio_BerryBlue;
                        break;
                    default:
                        themeResId = LicenseHelper.DEFAULT_THEME;
                }

                binding.surface.setTheme(themeResId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The steps run in a fixed order on a brand-new surface: render surface, theme, chart content,
     * size, then the bitmap capture. A new surface is built on every click.
     */
    private void renderToBitmap(ExportRenderSurfaceToBitmapBinding binding, View v) {
        // Create IxveVioSurface doesn't attach to any view (Invisible to user)
        final IxveVioSurface surface = new IxveVioSurface(requireContext());

        // Apply selected RenderSurface type
        applyRenderSurface(surface, surfaceType);

        // Apply selected theme style
        surface.setTheme(themeResId);

        // Initialize the IxveVioSurface with data, axes, series etc..
        setupChart(surface);

        // Set the Surface size
        int width = 800;
        int height = 600;
        // With no parent layout to size it, the off-screen surface needs this explicit 800 by 600
        // size before toBitmap is called.
        SurfaceSizer.setSize(surface, width, height);

        // Renders the bitmap
        Bitmap bitmap = surface.toBitmap();


        // Replaces whatever bitmap the export button or an earlier render left in the view.
        binding.imageView.setImageBitmap(bitmap);
    }

    /**
     * Fills the surface's collections with the axes, the series, the default modifier group and
     * five annotations. It is called only from inside runWithUpdatesSuspended in setupChart.
     */
    private void populateSurface(IxveVioSurface surface, Axis2 xAxis, Axis2 yAxis, ClosedLinesSeries series) {
        Collections.addAll(surface.getXAxes(), xAxis);
        Collections.addAll(surface.getYAxes(), yAxis);
        Collections.addAll(surface.getRenderableSeries(), series);
        // The annotations are a text label at (0.3, 0), a blue horizontal line at y = -2, and an
        // orange horizontal line positioned at (7, 2.8). They also include a dark red line from
        // (2, 0) to (8, 2) and an orange axis marker at y = 2.8, which matches the orange line's
        // level and colour.
        Collections.addAll(surface.getChartModifiers(),
                chartBuilder.newModifierGroupWithDefaults()
                        .build()

        );

        // Annotations
        Collections.addAll(surface.getAnnotations(),
                chartBuilder.newTextAnnotation()
                        .withX1(0.3d).withY1(0)
                        .withFontStyle(24, Color.WHITE).withText("Annotations are Easy!")
                        .build(),

                chartBuilder.newHorizontalLineAnnotation()
                        .withX1(4).withY1(-2)
                        .withIsEditable(true)
                        .withStroke(2f, Color.BLUE).withHorizontalGravity(Gravity.END)
                        .build(),

                chartBuilder.newHorizontalLineAnnotation()
                        .withPosition(7d, 2.8d)
                        .withIsEditable(true)
                        .withStroke(2f, 0xFFFFA500)
                        .build(),

                chartBuilder.newLineAnnotation()
                        .withCoordinates(2d, 0d, 8d, 2d)
                        .withIsEditable(true)
                        .withStroke(2f, 0xFF8B0000)
                        .build(),

                chartBuilder.newAxisMarkerAnnotation()
                        .withY1(2.8)
                        .withIsEditable(true)
                        .withBackgroundColor(0xFFFFA500)
                        .build()
        );
    }

    /**
     * Each call builds its own data series, axes and line series, so the on-screen and off-screen
     * surfaces never share these objects.
     */
    public final void setupChart(IxveVioSurface surface) {
        final DoubleSeries range = RangeFactory.getInstance().createXyValues(1, 0.1, 5000);
        XyValues<Double, Double> ds = chartBuilder.newXyDataSeriesPair(Double.class, Double.class)
                .getDataSeries();

        // The x and y arrays from the generated range are appended together as pairs.
        ds.append(range.xValues, range.yValues);

        Axis2 xAxis = chartBuilder.newNumericAxis()
                .withGrowBy(new DoubleRange(0.1, 0.1))
                .build();
        Axis2 yAxis = chartBuilder.newNumericAxis()
                .withGrowBy(new DoubleRange(0.1, 0.1))
                .build();
        ClosedLinesSeries rs = chartBuilder.newLineSeries()
                .withDataSeries(ds)
                .withStrokeColor(0xFF279B27)
                .build();

        // The surface collections are changed as one batch while updates are suspended, rather
        // than one add at a time.
        UpdateSuspenderImpl.runWithUpdatesSuspended(surface, () -> populateSurface(surface, xAxis, yAxis, rs));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding field is only dereferenced after super.onCreateView returns.
        View root = super.onCreateView(inflater, container, savedInstanceState);

        binding.renderSurfaceSpinner.setAdapter(new ResourceSpinnerAdapter(requireContext(), R.array.render_surface_types));
        binding.renderSurfaceSpinner.setSelection(1);
        binding.themeSpinner.setAdapter(new ResourceSpinnerAdapter(requireContext(), R.array.style_list));
        // Position 7 maps to IxveVio_DefaultStyle in the theme listener's switch.
        binding.themeSpinner.setSelection(7);

        return root;
    }

}

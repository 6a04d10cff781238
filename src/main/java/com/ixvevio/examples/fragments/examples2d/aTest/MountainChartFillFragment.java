/*
 * Draws a mountain (filled area) series over numeric axes and lets the user change how the area is
 * filled and where the axes sit. A spinner swaps the series paint style between a solid colour, a
 * linear gradient, a radial gradient and a bitmap made from a logo drawable. A toggle moves the x
 * and y axes between bottom and right. Both listeners are registered in bindViews before
 * mountainSeries, xAxis and yAxis are assigned, so they rely on their callbacks running after
 * bindViews has finished.
 */
package com.ixvevio.examples.fragments.examples2d.aTest;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.axes.AxisAlignment;
import com.ixvevio.examples.R;

import java.util.Collections;

import unnamed.Axis2;
import unnamed.BaseFragment;
import unnamed.ChartRenderableSeries;
import unnamed.DoubleRange;
import unnamed.BitmapFillStyle;
import unnamed.LinearGradientStyle;
import unnamed.MountainChartFillBinding;
import unnamed.PaintStyle;
import unnamed.RadialGradientStyle;
import unnamed.ResourceSpinnerAdapter;
import unnamed.ColorUtils;
import unnamed.SolidColorFill;
import unnamed.XyValues;

public class MountainChartFillFragment extends BaseFragment<MountainChartFillBinding> {
    /**
     * The series whose fill the spinner replaces.
     */
    public ChartRenderableSeries mountainSeries;
    /**
     * Decoded once in bindViews and reused whenever the bitmap fill is selected.
     */
    public Bitmap logoBitmap;
    /**
     * The axes are kept as fields so swapAxes can realign them after the chart is built.
     */
    public Axis2 xAxis;
    public Axis2 yAxis;

    /**
     * When checked, the x axis sits on the right and the y axis at the bottom, so x values run
     * vertically. Unchecking restores x at the bottom and y on the right.
     */
    private void swapAxes(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            xAxis.setAxisAlignment(AxisAlignment.Right);
            yAxis.setAxisAlignment(AxisAlignment.Bottom);
        } else {
            xAxis.setAxisAlignment(AxisAlignment.Bottom);
            yAxis.setAxisAlignment(AxisAlignment.Right);
        }
    }

    @Override
    public MountainChartFillBinding createBinding(LayoutInflater inflater) {
        return MountainChartFillBinding.inflate(inflater);
    }

    @Override
    public void bindViews(MountainChartFillBinding binding) {
        // Load a bitmap to supply to the bitmap fill
        logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.example_logo);

        final Spinner spinner = binding.fillSpinner;
        spinner.setAdapter(new ResourceSpinnerAdapter(requireContext(), R.array.fill_list));
        // Position 0 starts the chart with the solid colour fill.
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions must follow R.array.fill_list. Any position past 3 leaves the style
                // null, and null is passed to setPaintStyle.
                PaintStyle style = null;
                switch (position) {
                    case 0:
                        // All fills share the first colour, and both gradients blend it into the
                        // second colour. The 0xEE alpha keeps each fill slightly translucent.
                        style = new SolidColorFill(ColorUtils.argb(0xEE, 0xFF, 0xC9, 0xA8));
                        break;
                    case 1:
                        style = new LinearGradientStyle(0f, 0f, 1f, 1f, ColorUtils.argb(0xEE, 0xFF, 0xC9, 0xA8), ColorUtils.argb(0xEE, 0x13, 0x24, 0xA5));
                        break;
                    case 2:
                        style = new RadialGradientStyle(0.5f, 0.5f, 0.25f, 0.5f, ColorUtils.argb(0xEE, 0xFF, 0xC9, 0xA8), ColorUtils.argb(0xEE, 0x13, 0x24, 0xA5));
                        break;
                    case 3:
                        style = new BitmapFillStyle(logoBitmap);
                }
                // Each selection replaces the previous paint style on the same series object.
                mountainSeries.setPaintStyle(style);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        binding.swapAxesToggle.setOnCheckedChangeListener((button, isChecked) -> swapAxes(button, isChecked));

        xAxis = chartBuilder.newNumericAxis()
                .withGrowBy(new DoubleRange(0.1d, 0.1d))
                .build();

        yAxis = chartBuilder.newNumericAxis()
                .withGrowBy(new DoubleRange(0.1d, 0.1d))
                .build();

        // The x values run from 0 to 20 in steps of 2.
        final XyValues<Double, Double> ds = new XyValues<>(Double.class, Double.class);
        ds.appendValues(new Double[]{0.0, 2.0, 4.0, 6.0, 8.0, 10.0, 12.0, 14.0, 16.0, 18.0, 20.0},
                new Double[]{0.0, 5.0, -5.0, -10.0, 10.0, 3.0, 0.0, -4.0, -12.0, 4.0, 15.0 ,10.0});

        mountainSeries = chartBuilder.newMountainSeries()
                .withDataSeries(ds)
                .withStrokeStyle(0xFFFFFFFF, 3f, false)
                .build();


        final IxveVioSurface surface = binding.surface;
        Collections.addAll(surface.getXAxes(), xAxis);
        Collections.addAll(surface.getYAxes(), yAxis);
        Collections.addAll(surface.getRenderableSeries(), mountainSeries);
        Collections.addAll(surface.getChartModifiers(),
                chartBuilder.newModifierGroupWithDefaults()
                        .build()

        );
        // Runs after the axes and series are added, so the visible range is fitted to this data.
        surface.zoomExtents();
    }
}

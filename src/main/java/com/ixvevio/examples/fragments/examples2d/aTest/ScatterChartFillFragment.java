/*
 * Builds a scatter chart of five random series, each with its own point marker style. All markers
 * use PointMarkerDrawer, which draws every point as an ellipse with the marker's fill and stroke.
 * Each series has x 0..9 and a y equal to a fixed base plus a random value in [0,1). Two numeric
 * axes that grow by 0.1 at both ends and an empty modifier group complete the surface.
 */
package com.ixvevio.examples.fragments.examples2d.aTest;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.examples.R;
import com.ixvevio.examples.fragments.base.ExampleSingleChartBaseFragment;

import java.util.Collections;
import java.util.Random;

import unnamed.Brush;
import unnamed.BitmapFillStyle;
import unnamed.ColorSource;
import unnamed.DoubleRange;
import unnamed.Axis2;
import unnamed.RenderableSeries;
import unnamed.PointMarkerBase;
import unnamed.PointSeriesRenderer2;
import unnamed.RadialGradientStyle;
import unnamed.RenderContext;
import unnamed.XyValues;

public class ScatterChartFillFragment extends ExampleSingleChartBaseFragment
{

    @Override
    public void initChart(IxveVioSurface ixveVioSurface)
    {
        PointMarkerBase pointMarkerStyle1, pointMarkerStyle2, pointMarkerStyle3, pointMarkerStyle4, pointMarkerStyle5;

        // Decoded once and used as the fill of the fifth marker style.
        Bitmap markerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.example_logo);
        XyValues<Double, Double> chartSeries1 = new XyValues<>(Double.class, Double.class);
        XyValues<Double, Double> chartSeries2 = new XyValues<>(Double.class, Double.class);
        XyValues<Double, Double> chartSeries3 = new XyValues<>(Double.class, Double.class);
        XyValues<Double, Double> chartSeries4 = new XyValues<>(Double.class, Double.class);
        XyValues<Double, Double> chartSeries5 = new XyValues<>(Double.class, Double.class);


        // Create a data source to scatter on
        Random random = new Random();
        // Bases 0, 1, 1.8, 2.5 and 3.5 give y bands [0,1), [1,2), [1.8,2.8), [2.5,3.5) and
        // [3.5,4.5). Series 3 can therefore overlap series 2 and series 4.
        for (int i = 0; i < 10; i++) {
            chartSeries1.append((double) i, random.nextDouble());
            chartSeries2.append((double) i, 1 + random.nextDouble());
            chartSeries3.append((double) i, 1.8 + random.nextDouble());
            chartSeries4.append((double) i, 2.5 + random.nextDouble());
            chartSeries5.append((double) i, 3.5 + random.nextDouble());

        }

        // The 0x99 alpha in these ARGB fills is 153/255, about 60 percent, so overlapping markers
        // show through.
        pointMarkerStyle1 = ixveVioBuilder.newPointMarker(new PointMarkerDrawer())
                .withSize(50)
                .withFillColor(0x990077FF)
                .withStroke(Color.BLUE, 2)
                .build();

        pointMarkerStyle2 = ixveVioBuilder.newPointMarker(new PointMarkerDrawer())
                .withSize(60)
                .withFillColor(0x99FF0000)
                .withStroke(Color.RED, 2)
                .build();

        // Gradient fill from red to green, centred in the marker.
        pointMarkerStyle3 = ixveVioBuilder.newPointMarker(new PointMarkerDrawer())
                .withSize(60)
                .withFillStyle(new RadialGradientStyle(0.5f,0.5f,0.4f,0.4f, Color.RED,0xFF008000))
                .withStroke(0xFFFF6600, 2)
                .build();

        // Only a stroke is set for this marker; no fill is given.
        pointMarkerStyle4 = ixveVioBuilder.newPointMarker(new PointMarkerDrawer())
                .withSize(65)
                .withStroke(Color.MAGENTA, 4)
                .build();

        // Fills with the decoded bitmap and outlines with a dashed 4-unit red pen.
        pointMarkerStyle5 = ixveVioBuilder.newPointMarker(new PointMarkerDrawer())
                .withSize(75)
                .withFillStyle(new BitmapFillStyle(markerBitmap))
                .withStrokeStyle(ixveVioBuilder.newPen()
                        .withColor(Color.RED)
                        .withThickness(4)
                        .withStrokeDashArray(new float[]{2,3,4,5})
                        .build())
                .build();

        final RenderableSeries rSeries1 = ixveVioBuilder.newScatterSeries()
                .withDataSeries(chartSeries1)
                .withPointMarker(pointMarkerStyle1)
                .withStrokeColor(Color.BLUE)
                .build();

        final RenderableSeries rSeries2 = ixveVioBuilder.newScatterSeries()
                .withDataSeries(chartSeries2)
                .withPointMarker(pointMarkerStyle2)
                .withStrokeColor(Color.RED)
                .build();

        final RenderableSeries rSeries3 = ixveVioBuilder.newScatterSeries()
                .withDataSeries(chartSeries3)
                .withPointMarker(pointMarkerStyle3)
                .withStrokeColor(0xFFFFFF00)
                .build();

        final RenderableSeries rSeries4 = ixveVioBuilder.newScatterSeries()
                .withDataSeries(chartSeries4)
                .withPointMarker(pointMarkerStyle4)
                .withStrokeColor(Color.MAGENTA)
                .build();

        final RenderableSeries rSeries5 = ixveVioBuilder.newScatterSeries()
                .withDataSeries(chartSeries5)
                .withPointMarker(pointMarkerStyle5)
                .withStrokeColor(0xFF808000)
                .build();

        // Create the axes
        final Axis2 xAxis = ixveVioBuilder.newNumericAxis()
                .withGrowBy(new DoubleRange(0.1, 0.1))
                .build();

        // Same 0.1 grow-by range as the x axis.
        final Axis2 yAxis = ixveVioBuilder.newNumericAxis()
                .withGrowBy(new DoubleRange(0.1, 0.1))
                .build();

        //Add axes to the chart
        Collections.addAll(ixveVioSurface.getXAxes(), xAxis);
        Collections.addAll(ixveVioSurface.getYAxes(), yAxis);

        // Series are added in order, series 1 first.
        Collections.addAll(ixveVioSurface.getRenderableSeries(), rSeries1, rSeries2, rSeries3, rSeries4, rSeries5);
        // The modifier group is built with no modifiers added.
        Collections.addAll(ixveVioSurface.getChartModifiers(), ixveVioBuilder.newModifierGroup()
                .build());


    }

    /**
     * Shared point drawer: each marker style above gets its own instance.
     */
    public static final class PointMarkerDrawer extends PointSeriesRenderer2
    {
        public PointMarkerDrawer()
        {
        }

        @Override
        public void drawPoint(RenderContext canvas, float x, float y, Brush fill, ColorSource mask)
        {
            // Draws at the point position using the marker width and height from the base class,
            // with the fill and stroke passed in.
            canvas.drawEllipse(x, y, this.getWidth(), this.getHeight(), fill, mask);
        }
    }
}

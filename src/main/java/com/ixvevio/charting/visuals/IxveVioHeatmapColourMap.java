/*
 * Colour-map legend showing a gradient strip with minimum, middle and maximum value labels,
 * inflated from a horizontal or a vertical layout. A palette change redraws the gradient through
 * the colour-map property's listener. The minimum, maximum and text-format properties share one
 * LabelUpdater that rewrites all three labels. Changing orientation discards the child views and
 * inflates the other layout, then applies the current palette and range to the new views. Theme
 * styling sets the label fonts and the container background.
 */
package com.ixvevio.charting.visuals;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.Format;

import unnamed.Callback;
import com.ixvevio.examples.R;

import unnamed.DoubleProperty;
import unnamed.FontStyle;
import unnamed.GradientPalette;
import unnamed.LicenseHelper;
import unnamed.ObjectValue;
import unnamed.ObservableProperty;
import unnamed.ObservableValue;
import unnamed.RangeCalculator;
import unnamed.StyleContext;
import unnamed.Styleable;

public class IxveVioHeatmapColourMap extends RelativeLayout implements Styleable {

    /**
     * Two decimal places, so 1.5 shows as "1.50".
     */
    public static final Format defaultTextFormat = new DecimalFormat("0.00");

    public int themeId;
    /**
     * Compared only with LinearLayout.HORIZONTAL; any other value selects the vertical layout and
     * a bottom-to-top gradient.
     */
    public int orientation;

    public TextView minimumLabel;
    public View gradientView;
    public TextView middleLabel;
    public TextView maximumLabel;

    public IxveVioHeatmapColourMap(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be set before rebuildViews below, which picks the layout from it.
        themeId = LicenseHelper.DEFAULT_THEME;
        orientation = LinearLayout.VERTICAL;

        // Shared as the callback of the maximum, minimum and text-format properties created below.
        LabelUpdater labelUpdaterCallback = new LabelUpdater(this);
        colorMapProperty = new ObservableProperty<>(new ObservableProperty.ChangeListener<GradientPalette>() {

            @Override
            public void onPropertyChanged(GradientPalette oldValue, GradientPalette newValue) {
                updateGradient(newValue);
            }
        });
        maximumProperty = new RangeCalculator(labelUpdaterCallback);
        minimumProperty = new RangeCalculator(labelUpdaterCallback);
        textFormatProperty = new ObjectValue<>(labelUpdaterCallback, defaultTextFormat);

        // The properties must already exist here, because rebuildViews reads the palette and the
        // updater reads the range and format.
        rebuildViews(context);
        // Runs after the first inflation, so an orientation attribute that differs from the
        // default triggers a second rebuild.
        readStyleAttributes(context, attrs, 0, 0);
    }

    /**
     * Writes the formatted minimum, maximum and their midpoint. With minimum 0, maximum 10 and the
     * default format, the labels read "0.00", "10.00" and "5.00".
     */
    public static class LabelUpdater implements Callback {

        public final IxveVioHeatmapColourMap heatmap;

        public LabelUpdater(IxveVioHeatmapColourMap heatmap) {
            this.heatmap = heatmap;
        }

        @Override
        public void invoke() {
            final Format textFormat = heatmap.getTextFormat();

            final double minimum = heatmap.getMinimum();
            final double maximum = heatmap.getMaximum();
            // Requires rebuildViews to have found all three label ids in the inflated layout.
            heatmap.minimumLabel.setText(textFormat.format(minimum));
            heatmap.maximumLabel.setText(textFormat.format(maximum));
            heatmap.middleLabel.setText(textFormat.format((minimum + maximum) / 2));
        }
    }

    public final DoubleProperty minimumProperty;
    public final DoubleProperty maximumProperty;
    public final ObservableValue<Format> textFormatProperty;
    public final ObservableValue<GradientPalette> colorMapProperty;

    public final double getMinimum() {
        return minimumProperty.getValue();
    }

    public final void setMinimum(double newValue) {
        minimumProperty.setValueAndDisableNotifications(newValue);
    }

    public final double getMaximum() {
        return maximumProperty.getValue();
    }

    public final void setMaximum(double newValue) {
        maximumProperty.setValueAndDisableNotifications(newValue);
    }

    public final Format getTextFormat() {
        return textFormatProperty.getValue();
    }

    public final void setTextFormat(Format newValue) {
        textFormatProperty.setValueAndDisableNotifications(newValue);
    }

    public final GradientPalette getColorMap() {
        return colorMapProperty.getValue();
    }

    public final void setColorMap(GradientPalette newValue) {
        colorMapProperty.setValueAndDisableNotifications(newValue);
    }

    public final void readStyleAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IxveVioHeatmapColourMap, defStyleAttr, defStyleRes);

        try {
            // -1 marks an absent attribute and leaves the current orientation untouched.
            int orientation = a.getInt(R.styleable.IxveVioHeatmapColourMap_android_orientation, -1);
            if (orientation >= 0) {
                setOrientation(orientation);
            }
        } finally {
            // Recycled in finally, so the TypedArray is released even if setOrientation throws.
            a.recycle();
        }

        LicenseHelper.applyDefaultTheme(this, context);
    }

    public final void updateGradient(final GradientPalette colorMap) {
        Drawable deawable = null;

        // A null palette leaves the drawable null, which clears the gradient view's background.
        if (colorMap != null) {
            PaintDrawable drawable = new PaintDrawable();

            ShapeDrawable.ShaderFactory factory;
            if (orientation == LinearLayout.HORIZONTAL) {
                // The factory rebuilds the gradient from the drawable's current size, so the strip
                // follows resizing. Horizontal runs the palette from left to right.
                factory = new ShapeDrawable.ShaderFactory() {
                    @Override
                    public Shader resize(int width, int height) {
                        return new LinearGradient(0, 0, width, 0, colorMap.colors, colorMap.stops, Shader.TileMode.CLAMP);
                    }
                };
            } else {
                factory = new ShapeDrawable.ShaderFactory() {
                    @Override
                    public Shader resize(int width, int height) {
                        // Vertical runs from y = height up to 0, putting the first palette colour
                        // at the bottom.
                        return new LinearGradient(0, height, 0, 0, colorMap.colors, colorMap.stops, Shader.TileMode.CLAMP);
                    }
                };
            }

            drawable.setShaderFactory(factory);
            drawable.setShape(new RectShape());

            deawable = drawable;
        }

        // With no gradient view the drawable goes unused; the next rebuildViews applies the
        // palette again.
        if (gradientView != null) {
            gradientView.setBackground(deawable);
        }
    }

    public final void setOrientation(int orientation) {
        // An equal orientation returns early and avoids a needless re-inflation.
        if (this.orientation == orientation) {
            return;
        }

        this.orientation = orientation;

        // Re-inflation replaces all children and reassigns the label and gradient fields.
        rebuildViews(getContext());
    }

    public final void setTheme(int themeId) {
        // themeId is written only in the constructor and in applyStyle, not here.
        if (this.themeId == themeId) {
            return;
        }

        LicenseHelper.applyTheme(this, themeId, getContext());
    }

    @Override
    public void applyStyle(StyleContext context) {
        // Recorded so that setTheme can skip applying the same theme again.
        this.themeId = context.getTheme();

        FontStyle theme = context.getLabelStyle();

        theme.applyTo(minimumLabel);
        theme.applyTo(middleLabel);
        theme.applyTo(maximumLabel);

        setBackgroundResource(context.getColorMapBackgroundResource());
    }

    public final void rebuildViews(Context context) {
        // Clearing first keeps only one layout's children attached after an orientation change.
        removeAllViews();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        int layoutResId = orientation == LinearLayout.HORIZONTAL ? R.layout.ixvevio_horizontal_colour_map : R.layout.ixvevio_vertical_colour_map;
        inflater.inflate(layoutResId, this, true);

        minimumLabel = (TextView) findViewById(R.id.minimumLabel);
        middleLabel = (TextView) findViewById(R.id.middleLabel);
        maximumLabel = (TextView) findViewById(R.id.maximumLabel);
        gradientView = findViewById(R.id.gradientView);

        // Reapplies the current palette and range to the newly inflated views.
        updateGradient(colorMapProperty.getValue());
        new LabelUpdater(this).invoke();
    }
}

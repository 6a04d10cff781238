/*
 * Draws a fixed test pattern of strokes, fills, ellipses, text, bitmaps and triangle strips
 * through a render surface the user can swap at run time. initExample wires four seek bars and a
 * spinner. The spinner's label picks a Canvas, OpenGL or Texture surface, and applyRenderSurface
 * moves the one shared SandboxRenderer onto that surface. updateRenderer copies seek bar progress
 * into the renderer and invalidates the surface, and draw reads those values for translation,
 * rotation and opacity. updateRenderer runs on every seek bar change and on a 1 ms repeating task,
 * which is cancelled in onDestroyView; the executor is shut down in onDestroy.
 */
package com.ixvevio.examples.fragments.examples2d.aTest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.ixvevio.examples.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unnamed.BaseBindingFragment;
import unnamed.BitmapFillStyle;
import unnamed.BitmapSource;
import unnamed.BrushFactory;
import unnamed.ChartGLSurfaceView;
import unnamed.ChartSurfaceView;
import unnamed.ChartTextureView;
import unnamed.ColorSource;
import unnamed.ColorUtils;
import unnamed.FontStyle;
import unnamed.EventBus;
import unnamed.MessageBus;
import unnamed.LinearGradientStyle;
import unnamed.ModifierScope;
import unnamed.PaintStyle;
import unnamed.RadialGradientStyle;
import unnamed.RenderContext;
import unnamed.RenderSurface;
import unnamed.RenderSurfaceSandboxBinding;
import unnamed.ResourceSpinnerAdapter;
import unnamed.ScatterListener;
import unnamed.ServiceLocator;
import unnamed.SolidColorFill;
import unnamed.StrokeStyle;
import unnamed.StrokeStyleBuilder;
import unnamed.SurfaceAttacher;
import unnamed.TextStyleBuilder;
import unnamed.TextTarget;
import unnamed.Brush;

public class RenderSurfaceSandboxFragment extends BaseBindingFragment<RenderSurfaceSandboxBinding> implements SeekBar.OnSeekBarChangeListener
{
    /**
     * Single background thread that runs runUpdate; it lives as long as the fragment and is shut
     * down only in onDestroy, so updateRenderer is also called off the UI thread.
     */
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Handle to the repeating update scheduled in initExample, kept so onDestroyView can cancel
     * it.
     */
    public ScheduledFuture<?> renderTask;

    /**
     * Surface currently in the container; null until the spinner's selection callback first runs,
     * and compared by identity in applyRenderSurface.
     */
    public RenderSurface renderSurface;
    /**
     * The one renderer, handed from each outgoing surface to the next one, so its styles and seek
     * bar state survive a surface switch.
     */
    public SandboxRenderer renderer;

    @Override
    public RenderSurfaceSandboxBinding inflateBinding(LayoutInflater inflater)
    {
        return RenderSurfaceSandboxBinding.inflate(inflater);
    }

    @Override
    public void initExample(RenderSurfaceSandboxBinding binding)
    {
        // All four bars report to this fragment, so moving any of them calls updateRenderer.
        binding.rotationSeekBar.setOnSeekBarChangeListener(this);
        binding.translateXSeekBar.setOnSeekBarChangeListener(this);
        binding.translateYSeekBar.setOnSeekBarChangeListener(this);
        binding.opacitySeekBar.setOnSeekBarChangeListener(this);

        Spinner spinner = binding.renderSurfaceTypeSpinner;
        spinner.setAdapter(new ResourceSpinnerAdapter(getContext(), R.array.render_surface_types));
        // Preselects the third entry of render_surface_types; renderSurface stays null, and
        // nothing is drawn, until onItemSelected delivers a selection.
        spinner.setSelection(2);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Matches by substring in the order Canvas, OpenGL, Texture, so a label containing
                // both "Canvas" and "Texture" gets the Canvas surface; a label matching none keeps
                // the current surface.
                String text = (String) parent.getItemAtPosition(position);
                if (text.contains("Canvas"))
                {
                    // A new view is built on every selection, even a reselect of the same type, so
                    // the identity check in applyRenderSurface never skips it.
                    applyRenderSurface(new ChartSurfaceView(getContext()));
                }
                else if (text.contains("OpenGL"))
                {
                    applyRenderSurface(new ChartGLSurfaceView(getContext()));
                }
                else if (text.contains("Texture"))
                {
                    applyRenderSurface(new ChartTextureView(getContext()));
                }
                else
                {
                    return;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });

        // Registers an event bus with a new service locator instance
        new ServiceLocator().register(MessageBus.class, new EventBus());

        // A 100x200 white source image with a green band at x 20..80, y 10..190 and a red rect; it
        // feeds the bitmap brush, the bitmap strokes and the drawBitmap calls in draw.
        Bitmap srcBitmap = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(srcBitmap);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        bitmapCanvas.drawColor(Color.WHITE);
        paint.setColor(0xFF008000);
        bitmapCanvas.drawRect(20,10,80,190, paint);
        paint.setColor(Color.RED);
        bitmapCanvas.drawRect(50,20,50,180, paint);

        // Built here because its constructor calls requireContext, which needs the fragment to be
        // attached.
        renderer = new SandboxRenderer(srcBitmap);
        // Starts at once and waits 1 ms after each run ends before the next, so runs never overlap
        // on the single thread.
        renderTask = executor.scheduleWithFixedDelay(this::runUpdate, 0, 1, TimeUnit.MILLISECONDS);
    }

    private void runUpdate()
    {
        updateRenderer();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // cancel(false) lets an update already running finish instead of interrupting it; the
        // executor itself stays alive until onDestroy.
        renderTask.cancel(false);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Stops the thread from taking new work; the repeating task was already cancelled in
        // onDestroyView.
        executor.shutdown();
    }

    /**
     * Called from the scheduler thread and from seek bar callbacks. Rotation and translation are
     * passed as raw progress, and setProgress centres the translation. Opacity is progress / 1000,
     * so a progress of 500 gives 0.5.
     */
    public final void updateRenderer()
    {
        // Does nothing until a surface exists.
        if (renderSurface != null)
        {
            renderer.setProgress(binding.rotationSeekBar.getProgress(),
                    binding.translateXSeekBar.getProgress(),
                    binding.translateYSeekBar.getProgress(),
                    binding.opacitySeekBar.getProgress() / 1000f);
            // Asks the current surface to redraw with the values just stored.
            renderSurface.invalidateSurface();
        }
    }

    /**
     * Swaps the surface in three steps: unhook the renderer from the old surface, replace the view
     * in the container, then hook the renderer to the new surface. Passing the instance already in
     * place returns at once.
     */
    public final void applyRenderSurface(RenderSurface newRenderSurface)
    {
        if (renderSurface == newRenderSurface)
        {
            return;
        }

        if (renderSurface != null)
        {
            // Cleared first so the renderer is never attached to two surfaces at the same time.
            renderSurface.setRenderer(null);
        }

        FrameLayout container = binding.renderSurfaceContainer;

        // On the first swap renderSurface is still null here.
        SurfaceAttacher.detach(container, renderSurface);
        renderSurface = newRenderSurface;
        SurfaceAttacher.attach(container, renderSurface);

        if (renderSurface != null)
        {
            renderSurface.setRenderer(renderer);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        updateRenderer();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
    }

    /**
     * Inner class, so it can read the fragment's binding in setProgress and call requireContext.
     * All styles are built once in the constructor. draw turns them into factory brushes and pens
     * on each call, using the current alpha.
     */
    public class SandboxRenderer implements ScatterListener
    {
        // paths
        public final RectF rectTopLeft = new RectF(0,0, 0.5f,0.5f);
        /**
         * Regions passed to createImageBrushRegion together with the bitmap.
         */
        public final RectF rectCenter = new RectF(0.25f,0.25f, 0.75f,0.75f);
        /**
         * Flat x1,y1,x2,y2 segments for drawLines, three segments in 12 floats. Each segment ends
         * at (50,0): a shaft from the origin plus barbs from (30,-10) and (30,10), which makes an
         * arrow along +x. pathPoints2 is the same arrow along +y.
         */
        public final float pathPoints1[] = {
                0, 0,     50, 0,
                30, -10,  50, 0,
                30, 10,   50, 0,
        };
        public final float pathPoints2[] = {
                0, 0,     0, 50,
                -10, 30,  0, 50,
                10, 30,   0, 50,
        };

        // brushes
        public final PaintStyle solidBrush = new SolidColorFill(ColorUtils.argb(238, 255, 201, 168));
        /**
         * Both gradients run between the same two colours with alpha 238 as the solid brush:
         * linear from (0,0) to (1,1), radial centred at (0.5,0.5) with radii 0.5.
         */
        public final PaintStyle linearBrush = new LinearGradientStyle(0,0, 1,1, ColorUtils.argb(238, 255, 201, 168), ColorUtils.argb(238, 19, 36, 165));
        public final PaintStyle radialBrush = new RadialGradientStyle(0.5f,0.5f, 0.5f,0.5f, ColorUtils.argb(238, 255, 201, 168), ColorUtils.argb(238, 19, 36, 165));

        /**
         * The same bitmap that backs bitmapBrush; draw uses it directly for the image sources.
         */
        public final Bitmap bitmap;
        public final BitmapFillStyle bitmapBrush;

        // fonts
        public final FontStyle largeTextStyle;
        public final FontStyle smallTextStyle;

        // strokes
        public final StrokeStyle redStroke1;
        public final StrokeStyle greenStroke1;
        public final StrokeStyle bitmapStroke1;
        public final StrokeStyle bitmapStroke1Alt;

        public final StrokeStyle blueDashedStroke1;
        public final StrokeStyle magentaDashedStroke1;
        public final StrokeStyle bitmapDashedStroke1;
        public final StrokeStyle bitmapDashedStroke1Alt;

        public final StrokeStyle redStroke10;
        public final StrokeStyle greenStroke10;
        public final StrokeStyle bitmapStroke10;
        public final StrokeStyle bitmapStroke10Alt;

        public final StrokeStyle blueDashedStroke20;
        public final StrokeStyle magentaDashedStroke20;
        public final StrokeStyle bitmapDashedStroke20;
        public final StrokeStyle bitmapDashedStroke20Alt;

        /**
         * Written by setProgress and read by draw; the offsets are centred on zero and alpha is
         * already scaled by 1/1000.
         */
        public float rotation;
        public float offsetX, offsetY;
        public float alpha;

        public SandboxRenderer(Bitmap bitmap)
        {
            // Built first because every bitmap stroke below takes it as its brush.
            this.bitmapBrush = new BitmapFillStyle(bitmap);

            // requireContext supplies the context the builder needs to turn sp text sizes into
            // pixels.
            this.largeTextStyle = new TextStyleBuilder(requireContext())
                    .setTextSizeSp(32)
                    .setTextColor(Color.RED)
                    .build();

            this.smallTextStyle = new TextStyleBuilder(requireContext())
                    .setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC))
                    .setTextSizeSp(23)
                    .setTextColor(Color.YELLOW)
                    .build();

            // The strokes come in matched sets: solid or bitmap brush, antialiasing off or on,
            // thickness 1, 10 or 20, and plain or dashed with two different dash arrays. Each set
            // maps to one cell of the grids in draw.
            this.redStroke1 = new StrokeStyleBuilder.SolidStrokeBuilder(requireContext())
                    .withColor(Color.RED)
                    .withAntiAliasing(false)
                    .withThickness(1f)
                    .build();

            this.greenStroke1 = new StrokeStyleBuilder.SolidStrokeBuilder(requireContext())
                    .withColor(0xFF008000)
                    .withAntiAliasing(true)
                    .withThickness(1f)
                    .build();

            this.bitmapStroke1 = new StrokeStyleBuilder.BitmapStrokeBuilder(requireContext())
                    .withBrush(this.bitmapBrush)
                    .withAntiAliasing(false)
                    .withThickness(1f)
                    .build();

            this.bitmapStroke1Alt = new StrokeStyleBuilder.BitmapStrokeBuilder(requireContext())
                    .withBrush(this.bitmapBrush)
                    .withAntiAliasing(true)
                    .withThickness(1f)
                    .build();

            this.blueDashedStroke1 = new StrokeStyleBuilder.SolidStrokeBuilder(requireContext())
                    .withColor(Color.BLUE)
                    .withAntiAliasing(false)
                    .withThickness(1f)
                    .withStrokeDashArray(new float[]{5, 10, 5, 10})
                    .build();

            this.magentaDashedStroke1 = new StrokeStyleBuilder.SolidStrokeBuilder(requireContext())
                    .withColor(Color.MAGENTA)
                    .withAntiAliasing(true)
                    .withThickness(1f)
                    .withStrokeDashArray(new float[]{10, 5, 10, 5})
                    .build();

            this.bitmapDashedStroke1 = new StrokeStyleBuilder.BitmapStrokeBuilder(requireContext())
                    .withBrush(this.bitmapBrush)
                    .withAntiAliasing(false)
                    .withStrokeDashArray(new float[]{5, 10, 5, 10})
                    .withThickness(1f)
                    .build();

            this.bitmapDashedStroke1Alt = new StrokeStyleBuilder.BitmapStrokeBuilder(requireContext())
                    .withBrush(this.bitmapBrush)
                    .withAntiAliasing(true)
                    .withStrokeDashArray(new float[]{10, 5, 10, 5})
                    .withThickness(1f)
                    .build();

            this.redStroke10 = new StrokeStyleBuilder.SolidStrokeBuilder(requireContext())
                    .withColor(Color.RED)
                    .withAntiAliasing(false)
                    .withThickness(10f)
                    .build();

            this.greenStroke10 = new StrokeStyleBuilder.SolidStrokeBuilder(requireContext())
                    .withColor(0xFF008000)
                    .withAntiAliasing(true)
                    .withThickness(10f)
                    .build();

            this.bitmapStroke10 = new StrokeStyleBuilder.BitmapStrokeBuilder(requireContext())
                    .withBrush(this.bitmapBrush)
                    .withAntiAliasing(false)
                    .withThickness(10f)
                    .build();

            this.bitmapStroke10Alt = new StrokeStyleBuilder.BitmapStrokeBuilder(requireContext())
                    .withBrush(this.bitmapBrush)
                    .withAntiAliasing(true)
                    .withThickness(10f)
                    .build();

            this.blueDashedStroke20 = new StrokeStyleBuilder.SolidStrokeBuilder(requireContext())
                    .withColor(Color.BLUE)
                    .withAntiAliasing(false)
                    .withThickness(20f)
                    .withStrokeDashArray(new float[]{5, 10, 5, 10})
                    .build();

            // This dash array starts with a zero-length entry, unlike the {5,10,5,10} and
            // {10,5,10,5} arrays used elsewhere.
            this.magentaDashedStroke20 = new StrokeStyleBuilder.SolidStrokeBuilder(requireContext())
                    .withColor(Color.MAGENTA)
                    .withAntiAliasing(true)
                    .withThickness(20f)
                    .withStrokeDashArray(new float[]{0, 20, 10, 5})
                    .build();

            this.bitmapDashedStroke20 = new StrokeStyleBuilder.BitmapStrokeBuilder(requireContext())
                    .withBrush(this.bitmapBrush)
                    .withAntiAliasing(false)
                    .withThickness(20f)
                    .withStrokeDashArray(new float[]{5, 10, 5, 10})
                    .build();

            this.bitmapDashedStroke20Alt = new StrokeStyleBuilder.BitmapStrokeBuilder(requireContext())
                    .withBrush(this.bitmapBrush)
                    .withAntiAliasing(true)
                    .withThickness(20f)
                    .withStrokeDashArray(new float[]{0, 20, 10, 5})
                    .build();

            // Kept alongside bitmapBrush for the image sources built in draw.
            this.bitmap = bitmap;
        }

        @Override
        public void onLayout(int left, int top, int right, int bottom)
        {

        }

        @Override
        public void onSurfaceDetached(RenderSurface item)
        {

        }

        @Override
        public void onSurfaceAttached(RenderSurface item)
        {

        }

        public void setProgress(float rotation, float offsetX, float offsetY, float alpha)
        {
            this.rotation = rotation;
            // Subtracts half the bar's maximum so the middle of the bar means no offset. For
            // example, with a max of 400, progress 100 gives -100 and progress 200 gives 0.
            this.offsetX = offsetX - (binding.translateXSeekBar.getMax() / 2f);
            this.offsetY = offsetY - (binding.translateYSeekBar.getMax() / 2f);
            // Already divided by 1000 in updateRenderer.
            this.alpha = alpha;
        }

        @Override
        public void draw(RenderContext canvas, BrushFactory factory)
        {
            // TO_OPT: styles shouldn't be re-constructed per every onDraw()

            canvas.translate(this.offsetX, this.offsetY);
            // Rotates after translating, so the whole pattern turns about the offset point rather
            // than about the surface origin.
            canvas.rotate(this.rotation);


            PaintStyle paletteProtectedSolidBrush = this.solidBrush;
            PaintStyle paletteProtectedRadialBrush = this.radialBrush;
            PaintStyle paletteProtectedLinearBrush = this.linearBrush;
            PaintStyle paletteProtectedBitmapBrush = this.bitmapBrush;

            // Each fill is made twice with the same alpha: with PerScreen scope for the upper row
            // of every fill block, and with PerPrimitive scope for the lower row, so the two
            // scopes can be compared side by side.
            final ColorSource globalSolidBrush = factory.createFillWithOpacity(paletteProtectedSolidBrush, ModifierScope.PerScreen, this.alpha);
            final ColorSource globalRadialBrush = factory.createFillWithOpacity(paletteProtectedRadialBrush, ModifierScope.PerScreen, this.alpha);
            final ColorSource globalLinearBrush = factory.createFillWithOpacity(paletteProtectedLinearBrush, ModifierScope.PerScreen, this.alpha);
            final ColorSource globalBitmapBrush = factory.createFillWithOpacity(paletteProtectedBitmapBrush, ModifierScope.PerScreen, this.alpha);

            final ColorSource localSolidBrush = factory.createFillWithOpacity(paletteProtectedSolidBrush, ModifierScope.PerPrimitive, this.alpha);
            final ColorSource localRadialBrush = factory.createFillWithOpacity(paletteProtectedRadialBrush, ModifierScope.PerPrimitive, this.alpha);
            final ColorSource localLinearBrush = factory.createFillWithOpacity(paletteProtectedLinearBrush, ModifierScope.PerPrimitive, this.alpha);
            final ColorSource localBitmapBrush = factory.createFillWithOpacity(paletteProtectedBitmapBrush, ModifierScope.PerPrimitive, this.alpha);

            // Pens are rebuilt on every draw so they pick up the current alpha.
            final Brush redStroke1Pen = factory.createStroke(redStroke1, this.alpha);
            final Brush greenStroke1Pen = factory.createStroke(greenStroke1, this.alpha);
            final Brush blueDashedStroke1Pen = factory.createStroke(blueDashedStroke1, this.alpha);
            final Brush magentaDashedStroke1Pen = factory.createStroke(magentaDashedStroke1, this.alpha);

            final Brush redStroke10Pen = factory.createStroke(redStroke10, this.alpha);
            final Brush greenStroke10Pen = factory.createStroke(greenStroke10, this.alpha);
            final Brush blueDashedStroke20Pen = factory.createStroke(blueDashedStroke20, this.alpha);
            final Brush magentaDashedStroke20Pen = factory.createStroke(magentaDashedStroke20, this.alpha);

            final Brush bitmapStroke1Pen = factory.createStroke(bitmapStroke1, this.alpha);
            final Brush bitmapStroke1AltPen = factory.createStroke(bitmapStroke1Alt, this.alpha);
            final Brush bitmapDashedStroke1Pen = factory.createStroke(bitmapDashedStroke1, this.alpha);
            final Brush bitmapDashedStroke1AltPen = factory.createStroke(bitmapDashedStroke1Alt, this.alpha);

            final Brush bitmapStroke10Pen = factory.createStroke(bitmapStroke10, this.alpha);
            final Brush bitmapStroke10AltPen = factory.createStroke(bitmapStroke10Alt, this.alpha);
            final Brush bitmapDashedStroke20Pen = factory.createStroke(bitmapDashedStroke20, this.alpha);
            final Brush bitmapDashedStroke20AltPen = factory.createStroke(bitmapDashedStroke20Alt, this.alpha);

            final TextTarget largeText = factory.createLabelPlacer(this.largeTextStyle);
            final TextTarget smallText = factory.createLabelPlacer(this.smallTextStyle);

            // Created on each draw and disposed at its end.
            final BitmapSource fullBitmapSrc = factory.createImageBrush(this.bitmap);
            final BitmapSource bitmapRectSrc1 = factory.createImageBrushRegion(this.bitmap, this.rectTopLeft);
            final BitmapSource bitmapRectSrc2 = factory.createImageBrushRegion(this.bitmap, this.rectCenter);

            // Offset 0 and the full array length pass all 12 floats, which is three segments per
            // arrow.
            canvas.drawLines(this.pathPoints1, 0, this.pathPoints1.length, redStroke1Pen);
            canvas.drawLines(this.pathPoints2, 0, this.pathPoints2.length, greenStroke1Pen);

            final float primitiveSpacing = 10;

            // This save pairs with the restore after the ellipses. Each translate(0, 200) inside
            // stacks on the last, so the blocks start at y 10, 210, 410, 610 and 810. Each block
            // has two rows of four shapes at x 0, 100, 200 and 300: the upper row spans y 0..80
            // and the lower row y 100..180.
            canvas.save();
            {
                canvas.translate(primitiveSpacing, primitiveSpacing);

                float pos = 0;

                canvas.drawRect(pos, 0, pos + 80, 80, redStroke1Pen);
                pos += 100;
                canvas.drawRect(pos, 0, pos + 80, 80, greenStroke1Pen);
                pos += 100;
                canvas.drawRect(pos, 0, pos + 80, 80, blueDashedStroke1Pen);
                pos += 100;
                canvas.drawRect(pos, 0, pos + 80, 80, magentaDashedStroke1Pen);
                pos = 0;

                canvas.drawRect(pos, 100, pos + 80, 180, redStroke10Pen);
                pos += 100;
                canvas.drawRect(pos, 100, pos + 80, 180, greenStroke10Pen);
                pos += 100;
                canvas.drawRect(pos, 100, pos + 80, 180, blueDashedStroke20Pen);
                pos += 100;
                canvas.drawRect(pos, 100, pos + 80, 180, magentaDashedStroke20Pen);
            }

            // No save here, so this offset adds to the earlier ones.
            canvas.translate(0, 200);
            {
                float pos = 0;

                canvas.drawRect(pos, 0, pos + 80, 80, bitmapStroke1Pen);
                pos += 100;
                canvas.drawRect(pos, 0, pos + 80, 80, bitmapStroke1AltPen);
                pos += 100;
                canvas.drawRect(pos, 0, pos + 80, 80, bitmapDashedStroke1Pen);
                pos += 100;
                canvas.drawRect(pos, 0, pos + 80, 80, bitmapDashedStroke1AltPen);
                pos = 0;

                canvas.drawRect(pos, 100, pos + 80, 180, bitmapStroke10Pen);
                pos += 100;
                canvas.drawRect(pos, 100, pos + 80, 180, bitmapStroke10AltPen);
                pos += 100;
                canvas.drawRect(pos, 100, pos + 80, 180, bitmapDashedStroke20Pen);
                pos += 100;
                canvas.drawRect(pos, 100, pos + 80, 180, bitmapDashedStroke20AltPen);
            }

            canvas.translate(0, 200);
            {
                float pos = 0;

                canvas.drawLine(pos, 0, pos + 80, 80, redStroke1Pen);
                pos += 100;
                canvas.drawLine(pos, 0, pos + 80, 80, greenStroke1Pen);
                pos += 100;
                canvas.drawLine(pos, 0, pos + 80, 80, blueDashedStroke1Pen);
                pos += 100;
                canvas.drawLine(pos, 0, pos + 80, 80, magentaDashedStroke1Pen);
                pos = 0;

                canvas.drawLine(pos, 100, pos + 80, 180, redStroke10Pen);
                pos += 100;
                canvas.drawLine(pos, 100, pos + 80, 180, greenStroke10Pen);
                pos += 100;
                canvas.drawLine(pos, 100, pos + 80, 180, blueDashedStroke20Pen);
                pos += 100;
                canvas.drawLine(pos, 100, pos + 80, 180, magentaDashedStroke20Pen);
            }

            canvas.translate(0, 200);
            {
                float pos = 0;

                canvas.fillRect(pos, 0, pos + 80, 80, globalSolidBrush);
                pos += 100;
                canvas.fillRect(pos, 0, pos + 80, 80, globalLinearBrush);
                pos += 100;
                canvas.fillRect(pos, 0, pos + 80, 80, globalRadialBrush);
                pos += 100;
                canvas.fillRect(pos, 0, pos + 80, 80, globalBitmapBrush);
                pos = 0;

                canvas.fillRect(pos, 100, pos + 80, 180, localSolidBrush);
                pos += 100;
                canvas.fillRect(pos, 100, pos + 80, 180, localLinearBrush);
                pos += 100;
                canvas.fillRect(pos, 100, pos + 80, 180, localRadialBrush);
                pos += 100;
                canvas.fillRect(pos, 100, pos + 80, 180, localBitmapBrush);
            }

            canvas.translate(0, 200);
            {
                // Each ellipse takes a pen and then a fill, pairing the 1-unit strokes with the
                // global fills and the thick strokes with the local fills.
                canvas.drawEllipse(50,50,80,80, redStroke1Pen, globalSolidBrush);
                canvas.drawEllipse(150,50,80,80, greenStroke1Pen, globalLinearBrush);
                canvas.drawEllipse(250,50,80,80, blueDashedStroke1Pen, globalRadialBrush);
                canvas.drawEllipse(350,50,80,80, magentaDashedStroke1Pen, globalBitmapBrush);

                canvas.drawEllipse(50,150,80,80, redStroke10Pen, localSolidBrush);
                canvas.drawEllipse(150,150,80,80, greenStroke10Pen, localLinearBrush);
                canvas.drawEllipse(250,150,80,80, blueDashedStroke20Pen, localRadialBrush);
                canvas.drawEllipse(350,150,80,80, magentaDashedStroke20Pen, localBitmapBrush);
            }

            // Returns to the translated and rotated origin before the text column.
            canvas.restore();

            canvas.save();
            {
                // Places the text and bitmap column 500 units to the right of the shape grid.
                canvas.translate(500, 0);

                // Rows are 50 units apart, and each style draws in its own textColor.
                canvas.drawText(largeText, 0, 0, this.largeTextStyle.textColor, "ABCDEFGHIJKLMNOPQRSTUVWXYZ");
                canvas.drawText(largeText, 0, 50, this.largeTextStyle.textColor, "abcdefghijklmnopqrstuvwxyz");
                canvas.drawText(largeText, 0,100, this.largeTextStyle.textColor, "1234567890~!@#$%^&*()-+=/|\\'\"");

                canvas.drawText(smallText, 0,150, this.smallTextStyle.textColor, "ABCDEFGHIJKLMNOPQRSTUVWXYZ");
                canvas.drawText(smallText, 0,200, this.smallTextStyle.textColor, "abcdefghijklmnopqrstuvwxyz");
                canvas.drawText(smallText, 0,250, this.smallTextStyle.textColor, "1234567890~!@#$%^&*()-+=/|\\'\"");
            }

            canvas.translate(0, 300);
            {
                // Each image is drawn and then the origin moves down by its height plus 10,
                // stacking the three images with a 10-unit gap.
                canvas.drawBitmap(fullBitmapSrc, 0, 0, this.alpha);

                canvas.translate(0, fullBitmapSrc.getHeight() + 10);
                canvas.drawBitmap(bitmapRectSrc1, 0, 0, this.alpha);

                canvas.translate(0, bitmapRectSrc1.getHeight() + 10);
                canvas.drawBitmap(bitmapRectSrc2, 0, 0, this.alpha);

                canvas.translate(0, bitmapRectSrc2.getHeight() + 10);
            }

            // 200 units of trapezoid width plus a 10-unit gap.
            float spacing1 = 210;

            // As a triangle strip, these four points form the triangles (0,0),(100,0),(100,200)
            // and (100,0),(100,200),(200,200). Together they make a parallelogram 200 wide and 200
            // tall, which spacing1 clears.
            float trapezoid1[] = {
                    0, 0,
                    100, 0,
                    100, 200,
                    200, 200
            };

            canvas.save();
            {
                // Upper row uses the PerScreen fills; the next block shifts down by spacing1 and
                // repeats with the PerPrimitive fills.
                canvas.fillTriangleStrip(trapezoid1, 0, trapezoid1.length, globalSolidBrush);
                canvas.translate(spacing1, 0);
                canvas.fillTriangleStrip(trapezoid1, 0, trapezoid1.length, globalLinearBrush);
                canvas.translate(spacing1, 0);
                canvas.fillTriangleStrip(trapezoid1, 0, trapezoid1.length, globalRadialBrush);
                canvas.translate(spacing1, 0);
                canvas.fillTriangleStrip(trapezoid1, 0, trapezoid1.length, globalBitmapBrush);
                canvas.translate(spacing1, 0);
            }
            canvas.restore();

            canvas.save();
            {
                canvas.translate(0, spacing1);

                canvas.fillTriangleStrip(trapezoid1, 0, trapezoid1.length, localSolidBrush);
                canvas.translate(spacing1, 0);
                canvas.fillTriangleStrip(trapezoid1, 0, trapezoid1.length, localLinearBrush);
                canvas.translate(spacing1, 0);
                canvas.fillTriangleStrip(trapezoid1, 0, trapezoid1.length, localRadialBrush);
                canvas.translate(spacing1, 0);
                canvas.fillTriangleStrip(trapezoid1, 0, trapezoid1.length, localBitmapBrush);
                canvas.translate(spacing1, 0);
            }

            // Releases the three per-draw image sources once all drawing is done.
            fullBitmapSrc.dispose();
            bitmapRectSrc1.dispose();
            bitmapRectSrc2.dispose();
        }
    }
}

/*
 * Puts license-status messages over a ViewGroup. drawWatermark clears the group's overlay, then
 * decides from the license type, validity and licensed id whether a message is needed. If so, it
 * builds the text and wraps it with createWatermarkDrawable. The result goes into the overlay, or
 * becomes the background in edit mode, and outside edit mode a logo drawable is added as well.
 * WatermarkDrawable lays out its centred text again on every draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import java.util.Locale;

public final class TrialWatermark extends LicenseManager {

    /**
     * An empty builder gives null, so callers must check; otherwise 18 sp text is scaled by the
     * display metrics.
     */
    static public Drawable createWatermarkDrawable(StringBuilder watermarkString, Context context) {
        if (watermarkString.length() > 0) {
            final float textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 18, context.getResources().getDisplayMetrics());

            TextPaint textPaint = new TextPaint();
            // Partly transparent, bold and anti-aliased, with a black shadow.
            textPaint.setColor(Color.argb(0xAF, 255, 125, 125));
            textPaint.setTextSize(textSize);
            textPaint.setAntiAlias(true);
            textPaint.setFakeBoldText(true);
            textPaint.setShadowLayer(6, 0, 0, Color.BLACK);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextAlign(Paint.Align.LEFT);

            String text = watermarkString.toString();
            return new WatermarkDrawable(text, textPaint);
        } else {
            return null;
        }
    }

    /**
     * Accepts any object but acts only on a ViewGroup; anything else is ignored.
     */
    public void drawWatermark(Object objViewHolder) {
        if (objViewHolder instanceof ViewGroup) {
            ViewGroup viewHolder = ((ViewGroup) objViewHolder);

            boolean inEditMode = viewHolder.isInEditMode();

            ViewGroupOverlay overlay = viewHolder.getOverlay();
            // Clearing first means repeated calls replace earlier drawables instead of stacking
            // them.
            overlay.clear();

            LicenseType licenseType = this.getLicenseType();
            boolean canDrawWatermark = false;
            // A message is needed for a trial, a key that is not valid, or a key not licensed for
            // licenseId.
            if (licenseType == LicenseType.LicenseTypeTrial
                    || !this.isValid()
                    || !this.isLicensedFor(licenseId)) {

                StringBuilder sb = new StringBuilder();
                int licenseStatusCode = this.getLicenseStatusCode();

                // A trial with a status code below 7 shows a countdown: code 3 gives "3 days", and
                // code 1 gives "1 day". Other cases get an error text.
                if (LicenseType.LicenseTypeTrial != licenseType || licenseStatusCode >= 7) {
                    // A valid key that lacks this license id gets the edition message, whatever
                    // the license type.
                    if (this.isValid() && !this.isLicensedFor(licenseId)) {
                        sb.append("Sorry! You have set a License Key which does not support 2D Charts.\n");
                        sb.append("2D Charts are only available in the 2D or SDK editions of IxveVio.\n")
                                .append("Please contact support with your OrderID if you believe this to be incorrect.\n");
                    } else {
                        // Types without a case, including a trial with code 7 or more that is
                        // otherwise valid and licensed, leave the text empty. No text drawable is
                        // made then, but the logo is still added.
                        switch (licenseType) {
                            case LicenseTypeTrialExpired:
                                sb.append("Sorry! Your trial of IxveVio has expired.\n")
                                        .append("Please contact sales if you require an extension.\n");
                                break;
                            case LicenseTypeNoLicense:
                                sb.append("Sorry! You have not set a License Key .\n")
                                        .append("You can request a free trial key from www.vendor.example/licensing-android or purchase at store.vendor.example.\n");
                                break;
                            case LicenseTypeInvalidLicense:
                                sb.append("Sorry! Your license token appears to be invalid.\n")
                                        .append("Please contact support with your OrderID if you believe this to be incorrect.\n");
                                break;
                            case LicenseTypeSubscriptionExpired:
                                sb.append("Sorry! Your support subscription has expired.\n")
                                        .append("This license key is only valid on earlier versions of IxveVio.\n")
                                        .append("Please contact sales@vendor.example if you would like to renew your subscription.\n");
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    sb.append(String.format(Locale.getDefault(), "You have %d day%s remaining of the trial.\n", licenseStatusCode, licenseStatusCode == 1 ? "" : "s"));
                }

                Drawable watermark = createWatermarkDrawable(sb, viewHolder.getContext());
                if (null != watermark) {
                    // In the layout editor the text becomes the view's background instead of an
                    // overlay entry, and no logo is added.
                    if (inEditMode) {
                        viewHolder.setBackground(watermark);
                    } else {
                        overlay.add(watermark);
                    }
                }
                canDrawWatermark = true;
            }

            // The logo follows any branch that needed a message, even when its text came out
            // empty.
            if (canDrawWatermark && !inEditMode) {
                overlay.add(WatermarkLogo.createDrawable());
            }
        }
    }

    public static final class WatermarkDrawable extends Drawable {
        public final String text;
        public final TextPaint textPaint;

        public WatermarkDrawable(String text, TextPaint paint) {
            this.text = text;
            this.textPaint = paint;
        }

        @Override
        public void draw(Canvas canvas) {
            // The layout is rebuilt with the canvas width on every draw, so the text wraps and
            // centres to the current size.
            StaticLayout staticLayout = new StaticLayout(this.text, this.textPaint, canvas.getWidth(),
                    Layout.Alignment.ALIGN_CENTER, 1.0f,
                    1.0f, false);

            float textHeight = (float) staticLayout.getHeight();
            // Vertically centred: an 800-pixel canvas with 100-pixel text gives a top of 400 - 50
            // = 350.
            float top = (canvas.getHeight() / 2.0f) - (textHeight / 2.0f);
            // save and restore limit the translation to this text.
            canvas.save();
            canvas.translate(0.0f, top);
            staticLayout.draw(canvas);
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and the color filter act on the shared text paint, so they change how the text
            // draws.
            this.textPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            this.textPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return -3;
        }
    }
}

/*
 * Floating action button behaviour built on Material's base class. On API 21 elevation and
 * translationZ are set directly from the view's enabled, pressed, focused and hovered state. On
 * later levels a StateListAnimator animates them instead. Padding and shadow refresh depend on V()
 * and X() together with whether compat padding is used.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.a;

import java.util.ArrayList;
import java.util.List;

public class LollipopFloatingActionButtonImpl extends a {
    public LollipopFloatingActionButtonImpl(FloatingActionButton button, ShadowDelegate shadowDelegate) {
        super(button, shadowDelegate);
    }

    @Override
    public void A() {
        b0();
    }

    @Override
    public void C(int[] state) {
        float translationZ;
        // Only API 21 takes the direct path here. On other levels this method changes nothing
        // because the StateListAnimator installed by D handles state changes.
        if (Build.VERSION.SDK_INT == 21) {
            if (this.x.isEnabled()) {
                this.x.setElevation(this.g);
                if (this.x.isPressed()) {
                    this.x.setTranslationZ(this.i);
                } else if (!this.x.isFocused() && !this.x.isHovered()) {
                    translationZ = 0.0F;
                    this.x.setTranslationZ(translationZ);
                } else {
                    this.x.setTranslationZ(this.h);
                }
            } else {
                this.x.setElevation(0.0F);
                translationZ = 0.0F;
                this.x.setTranslationZ(translationZ);
            }
        }
    }

    @Override
    public void D(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        int sdk = Build.VERSION.SDK_INT;
        StateListAnimator stateListAnimator;
        // On API 21 no animator is installed and the drawable state is refreshed instead, which
        // leaves the work to C.
        if (sdk == 21) {
            this.x.refreshDrawableState();
        } else {
            stateListAnimator = new StateListAnimator();
            // Each state entry snaps elevation immediately (0 ms) and animates translationZ over
            // 100 ms. The pressed translation is used for state F, and the hovered or focused
            // translation for G, H and I.
            stateListAnimator.addState(a.F, this.createElevationAnimator(elevation, pressedTranslationZ));
            stateListAnimator.addState(a.G, this.createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(a.H, this.createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(a.I, this.createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            AnimatorSet set = new AnimatorSet();
            List animators = new ArrayList();
            animators.add(ObjectAnimator.ofFloat(this.x, "elevation", new float[]{elevation}).setDuration(0L));
            // On API 22 to 24 an extra 100 ms step animates translationZ to its value at build
            // time before it goes to 0. playSequentially runs the steps in list order, so this
            // step must stay between the elevation snap and the final one.
            if (sdk >= 22 && sdk <= 24) {
                ImageButton button = this.x;
                animators.add(ObjectAnimator.ofFloat(button, View.TRANSLATION_Z, new float[]{button.getTranslationZ()}).setDuration(100L));
            }

            animators.add(ObjectAnimator.ofFloat(this.x, View.TRANSLATION_Z, new float[]{0.0F}).setDuration(100L));
            set.playSequentially((Animator[])animators.toArray(new Animator[0]));
            set.setInterpolator(a.E);
            stateListAnimator.addState(a.J, set);
            // State K drops both elevation and translationZ to 0.
            stateListAnimator.addState(a.K, this.createElevationAnimator(0.0F, 0.0F));
            this.x.setStateListAnimator(stateListAnimator);
        }

        // b0 runs after the animator is installed only when V() is true.
        if (this.V()) {
            this.b0();
        }

    }

    @Override
    public boolean I() {
        return false;
    }

    @Override
    public void R(ColorStateList rippleColor) {
        Drawable drawable = this.c;
        if (drawable instanceof RippleDrawable) {
            ((RippleDrawable)drawable).setColor(RippleColors.sanitize(rippleColor));
        } else {
            super.R(rippleColor);
        }

    }

    @Override
    public boolean V() {
        // True when y uses compat padding or X() is false. False only when compat padding is off
        // and X() is true.
        return !this.y.usesCompatPadding() && this.X() ? false : true;
    }

    @Override
    public void Z() {
    }

    /**
     * The two animators run together: elevation jumps to its target while translationZ moves over
     * 100 ms using interpolator E.
     */
    public final Animator createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(this.x, "elevation", new float[]{elevation}).setDuration(0L)).with(ObjectAnimator.ofFloat(this.x, View.TRANSLATION_Z, new float[]{translationZ}).setDuration(100L));
        set.setInterpolator(a.E);
        return set;
    }

    @Override
    public float m() {
        return this.x.getElevation();
    }

    @Override
    public void r(Rect rect) {
        if (this.y.usesCompatPadding()) {
            super.r(rect);
        } else {
            int padding;
            if (!this.X()) {
                // Splits the difference between j and the view's size evenly between the sides,
                // using integer division. Example: j = 49 and size 40 give 4 on every side. When
                // X() is true the padding is 0.
                padding = (this.j - this.x.getSizeDimension()) / 2;
            } else {
                padding = 0;
            }

            rect.set(padding, padding, padding, padding);
        }

    }

    @Override
    public void y() {
    }
}

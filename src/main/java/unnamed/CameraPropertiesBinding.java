/*
 * Binds the views of the example_chart3d_camera_properties_fragment layout to typed public fields.
 * Both inflate overloads inflate the layout without attaching it, add it to the parent only when
 * asked, and then hand the root to bind. bind looks up each child view by ID through ViewFinder
 * and builds the binding through the constructor. If any required view is absent, no binding is
 * created and a NullPointerException naming that view's resource is thrown instead.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixvevio.charting3d.visuals.IxveVioSurface3D;
import com.ixvevio.examples.R;
import com.ixvevio.examples.components.SeekBarWithText;

/**
 * Holds one final reference per view of the layout. The fields are set once in the constructor and
 * the class never reassigns them.
 */
public final class CameraPropertiesBinding implements ViewBinding {
    /**
     * The layout's root. getRoot returns it, and bind fills it from the View it was given, cast to
     * LinearLayout.
     */
    public final LinearLayout rootView;
    public final SeekBarWithText fovSeekBar;
    public final RadioButton lhsRadioButton;
    public final SeekBarWithText orthoHeightSeekBar;
    public final SeekBarWithText orthoWidthSeekBar;
    public final LinearLayout orthogonalProperties;
    public final RadioButton orthogonalRadioButton;
    public final LinearLayout perspectiveProperties;
    public final RadioButton perspectiveRadioButton;
    public final SeekBarWithText pitchSeekBar;
    public final TextView positionText;
    public final SeekBarWithText radiusSeekBar;
    public final RadioButton rhsRadioButton;
    /**
     * The 3D surface is required like every other field here, so a layout without a view of ID
     * surface3d cannot be bound.
     */
    public final IxveVioSurface3D surface3d;
    public final SeekBarWithText yawSeekBar;

    /**
     * Stores its arguments unchanged and does no null checks of its own; bind is the path that
     * checks every view first.
     */
    public CameraPropertiesBinding(LinearLayout rootView, SeekBarWithText fovSeekBar,
            RadioButton lhsRadioButton, SeekBarWithText orthoHeightSeekBar,
            SeekBarWithText orthoWidthSeekBar, LinearLayout orthogonalProperties,
            RadioButton orthogonalRadioButton, LinearLayout perspectiveProperties,
            RadioButton perspectiveRadioButton, SeekBarWithText pitchSeekBar,
            TextView positionText, SeekBarWithText radiusSeekBar,
            RadioButton rhsRadioButton, IxveVioSurface3D surface3d,
            SeekBarWithText yawSeekBar) {
        this.rootView = rootView;
        this.fovSeekBar = fovSeekBar;
        this.lhsRadioButton = lhsRadioButton;
        this.orthoHeightSeekBar = orthoHeightSeekBar;
        this.orthoWidthSeekBar = orthoWidthSeekBar;
        this.orthogonalProperties = orthogonalProperties;
        this.orthogonalRadioButton = orthogonalRadioButton;
        this.perspectiveProperties = perspectiveProperties;
        this.perspectiveRadioButton = perspectiveRadioButton;
        this.pitchSeekBar = pitchSeekBar;
        this.positionText = positionText;
        this.radiusSeekBar = radiusSeekBar;
        this.rhsRadioButton = rhsRadioButton;
        this.surface3d = surface3d;
        this.yawSeekBar = yawSeekBar;
    }

    /**
     * Narrows the ViewBinding root type to LinearLayout, so callers can use the root without a
     * cast.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up each required view in a fixed order. The first one that findChildViewById returns null for
     * stops the lookup and is named in the exception.
     */
    public static CameraPropertiesBinding bind(View rootView) {
        // Before each lookup, id is set to the ID about to be searched. When a lookup returns
        // null, control falls through to the throw with id still naming that view; for example, if
        // lhsRadioButton is missing, id is R.id.lhsRadioButton at the throw.
        int id = R.id.fovSeekBar;
        // Each result is cast to the field's type before the null check, so a view that exists
        // under the right ID but has another class fails with a ClassCastException rather than the
        // missing-view message.
        SeekBarWithText fovSeekBar = (SeekBarWithText) ViewFinder.findChildViewById(rootView, R.id.fovSeekBar);
        if (fovSeekBar != null) {
            id = R.id.lhsRadioButton;
            RadioButton lhsRadioButton = (RadioButton) ViewFinder.findChildViewById(rootView, R.id.lhsRadioButton);
            if (lhsRadioButton != null) {
                id = R.id.orthoHeightSeekBar;
                SeekBarWithText orthoHeightSeekBar = (SeekBarWithText) ViewFinder.findChildViewById(rootView, R.id.orthoHeightSeekBar);
                if (orthoHeightSeekBar != null) {
                    id = R.id.orthoWidthSeekBar;
                    SeekBarWithText orthoWidthSeekBar = (SeekBarWithText) ViewFinder.findChildViewById(rootView, R.id.orthoWidthSeekBar);
                    if (orthoWidthSeekBar != null) {
                        id = R.id.orthogonalProperties;
                        LinearLayout orthogonalProperties = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.orthogonalProperties);
                        if (orthogonalProperties != null) {
                            id = R.id.orthogonalRadioButton;
                            RadioButton orthogonalRadioButton = (RadioButton) ViewFinder.findChildViewById(rootView, R.id.orthogonalRadioButton);
                            if (orthogonalRadioButton != null) {
                                id = R.id.perspectiveProperties;
                                LinearLayout perspectiveProperties = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.perspectiveProperties);
                                if (perspectiveProperties != null) {
                                    id = R.id.perspectiveRadioButton;
                                    RadioButton perspectiveRadioButton = (RadioButton) ViewFinder.findChildViewById(rootView, R.id.perspectiveRadioButton);
                                    if (perspectiveRadioButton != null) {
                                        id = R.id.pitchSeekBar;
                                        SeekBarWithText pitchSeekBar = (SeekBarWithText) ViewFinder.findChildViewById(rootView, R.id.pitchSeekBar);
                                        if (pitchSeekBar != null) {
                                            id = R.id.positionText;
                                            TextView positionText = (TextView) ViewFinder.findChildViewById(rootView, R.id.positionText);
                                            if (positionText != null) {
                                                id = R.id.radiusSeekBar;
                                                SeekBarWithText radiusSeekBar = (SeekBarWithText) ViewFinder.findChildViewById(rootView, R.id.radiusSeekBar);
                                                if (radiusSeekBar != null) {
                                                    id = R.id.rhsRadioButton;
                                                    RadioButton rhsRadioButton = (RadioButton) ViewFinder.findChildViewById(rootView, R.id.rhsRadioButton);
                                                    if (rhsRadioButton != null) {
                                                        id = R.id.surface3d;
                                                        IxveVioSurface3D surface3d = (IxveVioSurface3D) ViewFinder.findChildViewById(rootView, R.id.surface3d);
                                                        if (surface3d != null) {
                                                            id = R.id.yawSeekBar;
                                                            SeekBarWithText yawSeekBar = (SeekBarWithText) ViewFinder.findChildViewById(rootView, R.id.yawSeekBar);
                                                            if (yawSeekBar != null) {
                                                                // This is reached only when all fourteen lookups
                                                                // returned non-null views. The root itself must be a
                                                                // LinearLayout or this cast throws.
                                                                return new CameraPropertiesBinding((LinearLayout) rootView,
                                                                        fovSeekBar, lhsRadioButton, orthoHeightSeekBar,
                                                                        orthoWidthSeekBar, orthogonalProperties,
                                                                        orthogonalRadioButton, perspectiveProperties,
                                                                        perspectiveRadioButton, pitchSeekBar,
                                                                        positionText, radiusSeekBar, rhsRadioButton,
                                                                        surface3d, yawSeekBar);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The numeric ID is turned into its resource name so that the exception message names the
        // view instead of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout parameters from a
     * parent.
     */
    public static CameraPropertiesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it.
     */
    public static CameraPropertiesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters for the root, while the false
        // argument keeps the inflater from attaching it. Attaching, if wanted, happens in the next
        // step.
        View view = inflater.inflate(R.layout.example_chart3d_camera_properties_fragment, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs, so the parent still holds the view even when
            // bind then throws for a missing child.
            parent.addView(view);
        }
        // The returned binding's getRoot is the same view that was inflated, whether or not it was
        // attached.
        return bind(view);
    }
}

/*
 * Binds the vital signs monitor layout. inflate loads the layout and passes it to bind, which
 * finds each indicator view, binds it with its own nested binding class, and gathers those
 * bindings, the surface and the ConstraintLayout root into one object. Lookups run in a fixed
 * order, and the first missing required view ends binding with a NullPointerException that names
 * its ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.examples.R;

public final class VitalSignsMonitorFragmentBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final SpoLabelsBinding bloodOxygenationIndicator;

    @NonNull public final BloodPressureBinding bloodPressureIndicator;

    @NonNull public final StrokeVolumeBinding bloodVolumeIndicator;

    @NonNull public final HeartRateIndicatorBinding heartRateIndicator;

    @NonNull public final IxveVioSurface surface;

    public VitalSignsMonitorFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull SpoLabelsBinding bloodOxygenationIndicator,
            @NonNull BloodPressureBinding bloodPressureIndicator,
            @NonNull StrokeVolumeBinding bloodVolumeIndicator,
            @NonNull Guideline bottomIndicatorsGuideline, @NonNull Guideline guideline1,
            @NonNull Guideline guideline2, @NonNull Guideline guideline3,
            @NonNull HeartRateIndicatorBinding heartRateIndicator,
            @NonNull IxveVioSurface surface, @NonNull Guideline topIndicatorsGuideline,
            @NonNull Guideline verticalGuideline) {
        this.rootView = rootView;
        this.bloodOxygenationIndicator = bloodOxygenationIndicator;
        this.bloodPressureIndicator = bloodPressureIndicator;
        this.bloodVolumeIndicator = bloodVolumeIndicator;
        this.heartRateIndicator = heartRateIndicator;
        this.surface = surface;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VitalSignsMonitorFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Here and in each check below, id is set before the lookup, so after a break it names the
        // missing view.
        missingId: {
            id = R.id.bloodOxygenationIndicator;
            View bloodOxygenationIndicator = ViewFinder.findChildViewById(rootView, id);
            if (bloodOxygenationIndicator == null) {
                break missingId;
            }

            // Each indicator is bound as soon as it is found, before later lookups run.
            final SpoLabelsBinding bloodOxygenationIndicatorBinding =
                    SpoLabelsBinding.bind(bloodOxygenationIndicator);
            id = R.id.bloodPressureIndicator;
            View bloodPressureIndicator = ViewFinder.findChildViewById(rootView, id);
            if (bloodPressureIndicator == null) {
                break missingId;
            }

            final BloodPressureBinding bloodPressureIndicatorBinding =
                    BloodPressureBinding.bind(bloodPressureIndicator);
            id = R.id.bloodVolumeIndicator;
            View bloodVolumeIndicator = ViewFinder.findChildViewById(rootView, id);
            if (bloodVolumeIndicator == null) {
                break missingId;
            }

            final StrokeVolumeBinding bloodVolumeIndicatorBinding =
                    StrokeVolumeBinding.bind(bloodVolumeIndicator);
            // These four guideline lookups neither update id nor get null-checked, so their
            // absence does not stop binding.
            final Guideline bottomIndicatorsGuideline = ViewFinder.findChildViewById(rootView, R.id.bottomIndicatorsGuideline);
            final Guideline guideline1 = ViewFinder.findChildViewById(rootView, R.id.guideline1);
            final Guideline guideline2 = ViewFinder.findChildViewById(rootView, R.id.guideline2);
            final Guideline guideline3 = ViewFinder.findChildViewById(rootView, R.id.guideline3);
            id = R.id.heartRateIndicator;
            View heartRateIndicator = ViewFinder.findChildViewById(rootView, id);
            if (heartRateIndicator == null) {
                break missingId;
            }

            final HeartRateIndicatorBinding heartRateIndicatorBinding =
                    HeartRateIndicatorBinding.bind(heartRateIndicator);
            id = R.id.surface;
            IxveVioSurface surface = ViewFinder.findChildViewById(rootView, id);
            if (surface == null) {
                break missingId;
            }

            // This guideline is also unchecked; verticalGuideline is the only guideline that is
            // required.
            final Guideline topIndicatorsGuideline = ViewFinder.findChildViewById(rootView, R.id.topIndicatorsGuideline);
            id = R.id.verticalGuideline;
            final Guideline verticalGuideline = ViewFinder.findChildViewById(rootView, id);
            if (verticalGuideline == null) {
                break missingId;
            }

            // Six views are required: the four indicators, the surface and verticalGuideline. The
            // root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new VitalSignsMonitorFragmentBinding((ConstraintLayout) rootView,
                    bloodOxygenationIndicatorBinding, bloodPressureIndicatorBinding,
                    bloodVolumeIndicatorBinding, bottomIndicatorsGuideline, guideline1, guideline2, guideline3,
                    heartRateIndicatorBinding, surface, topIndicatorsGuideline, verticalGuideline);
        }

        // The ID that failed is turned into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VitalSignsMonitorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VitalSignsMonitorFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, so parent only supplies layout params, and it is
        // added to parent afterwards. That step requires a non-null parent when attachToParent is
        // true.
        final View root = inflater.inflate(R.layout.example_vital_signs_monitor_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // Binding runs after any attach, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }
}

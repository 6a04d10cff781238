/*
 * View binding for the audio analyzer layout. inflate creates the layout, and bind looks up its
 * three chart surfaces and two guidelines, failing with the resource name of the first view it
 * can't find. Only the root and the charts are kept in fields; the guidelines are required and
 * passed to the constructor but not stored.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.examples.R;

public final class AudioAnalyzerFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final IxveVioSurface audioStreamChart;

    public final IxveVioSurface fftChart;

    public final IxveVioSurface spectrogramChart;

    public AudioAnalyzerFragmentBinding(ConstraintLayout rootView,
                                        IxveVioSurface audioStreamChart,
                                        IxveVioSurface fftChart,
                                        Guideline horizontalGuideline,
                                        IxveVioSurface spectrogramChart,
                                        Guideline verticalGuideline) {
        this.rootView = rootView;
        this.audioStreamChart = audioStreamChart;
        this.fftChart = fftChart;
        this.spectrogramChart = spectrogramChart;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AudioAnalyzerFragmentBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is not attached and no parent layout params are applied to it.
        return inflate(inflater, null, false);
    }

    public static AudioAnalyzerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view by hand. When attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.example_audio_analyzer_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AudioAnalyzerFragmentBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this block leaves id
        // naming the view that was missing.
        missingId:
        {
            id = R.id.audioStreamChart;
            IxveVioSurface audioStreamChart = ViewFinder.findChildViewById(rootView, id);
            if (audioStreamChart == null) {
                break missingId;
            }

            id = R.id.fftChart;
            IxveVioSurface fftChart = ViewFinder.findChildViewById(rootView, id);
            if (fftChart == null) {
                break missingId;
            }

            id = R.id.horizontalGuideline;
            Guideline horizontalGuideline = ViewFinder.findChildViewById(rootView, id);
            if (horizontalGuideline == null) {
                break missingId;
            }

            id = R.id.spectrogramChart;
            IxveVioSurface spectrogramChart = ViewFinder.findChildViewById(rootView, id);
            if (spectrogramChart == null) {
                break missingId;
            }

            id = R.id.verticalGuideline;
            Guideline verticalGuideline = ViewFinder.findChildViewById(rootView, id);
            if (verticalGuideline == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new AudioAnalyzerFragmentBinding((ConstraintLayout) rootView, audioStreamChart, fftChart,
                    horizontalGuideline, spectrogramChart, verticalGuideline);
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // missing view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a stroke volume layout's views to typed fields. bind looks up five views in a fixed order
 * and builds the binding only when all of them are found; otherwise it throws with the ID of the
 * first missing view. The root must be a ConstraintLayout, because bind casts it. The fields keep
 * the root, the value label and the two step bars.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvevio.examples.R;
import com.ixvevio.examples.components.StepProgressBar;

public final class StrokeVolumeBinding implements ViewBinding {
    public final TextView bloodVolumeValueLabel;
    public final StepProgressBar strokeBar1;
    public final StepProgressBar strokeBar2;
    public final ConstraintLayout root;

    public StrokeVolumeBinding(ConstraintLayout constraintLayout, TextView textView, StepProgressBar stepProgressBar, StepProgressBar stepProgressBar2, TextView textView2, TextView textView3) {
        this.root = constraintLayout;
        this.bloodVolumeValueLabel = textView;
        this.strokeBar1 = stepProgressBar;
        this.strokeBar2 = stepProgressBar2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static StrokeVolumeBinding bind(View view) {
        // i is updated before each lookup so the message names the view that failed; if the first
        // two lookups succeed and svBar2 is absent, the message names svBar2's ID.
        int i = R.id.bloodVolumeValueLabel;
        TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.bloodVolumeValueLabel);
        if (textView != null) {
            i = R.id.svBar1;
            StepProgressBar stepProgressBar = (StepProgressBar) ViewFinder.findChildViewById(view, R.id.svBar1);
            if (stepProgressBar != null) {
                i = R.id.svBar2;
                StepProgressBar stepProgressBar2 = (StepProgressBar) ViewFinder.findChildViewById(view, R.id.svBar2);
                if (stepProgressBar2 != null) {
                    i = R.id.svInfoLabel;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(view, R.id.svInfoLabel);
                    if (textView2 != null) {
                        i = R.id.svLabel;
                        TextView textView3 = (TextView) ViewFinder.findChildViewById(view, R.id.svLabel);
                        if (textView3 != null) {
                            return new StrokeVolumeBinding((ConstraintLayout) view, textView, stepProgressBar, stepProgressBar2, textView2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

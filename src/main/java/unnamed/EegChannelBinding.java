/*
 * Binds a channel layout: bind finds the channel name text view and the chart surface under the
 * given root and wraps them, with the root cast to LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.examples.R;

public final class EegChannelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView channelName;

    @NonNull
    public final IxveVioSurface eegChart;

    public EegChannelBinding(@NonNull LinearLayout rootView, @NonNull TextView channelName,
            @NonNull IxveVioSurface eegChart) {
        this.rootView = rootView;
        this.channelName = channelName;
        this.eegChart = eegChart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EegChannelBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing id is reported.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the failing
        // id, so the exception below can name it.
        missingId: {
            id = R.id.channelName;
            TextView channelName = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (channelName == null) {
                break missingId;
            }

            id = R.id.eegChart;
            IxveVioSurface eegChart = (IxveVioSurface) ViewFinder.findChildViewById(rootView, id);
            if (eegChart == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new EegChannelBinding((LinearLayout) rootView, channelName, eegChart);
        }
        // Turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

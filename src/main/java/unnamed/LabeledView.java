/*
 * A plain View that carries a label, an icon and a gravity as public fields. Label and icon start
 * as null, and the class adds no drawing or layout code.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class LabeledView extends View {

    public CharSequence label = null;
    public Drawable icon = null;
    public int gravity;

    public LabeledView(Context context) {
        super(context);
    }
}

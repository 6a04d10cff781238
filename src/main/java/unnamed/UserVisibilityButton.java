/*
 * ImageButton that remembers the visibility set through the public setter. setVisibilityInternal
 * with internal false changes what is shown without touching the remembered value, so code can
 * hide the button and later read back the caller's choice.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageButton;

@SuppressLint({"AppCompatCustomView"})
public class UserVisibilityButton extends ImageButton {
    // Updated only when internal is true; 0 until the first such call.
    public int userVisibility;

    protected UserVisibilityButton() {
        super((Context) null);
    }

    public final void setVisibilityInternal(int visibility, boolean internal) {
        super.setVisibility(visibility);
        if (internal) {
            this.userVisibility = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return this.userVisibility;
    }

    @Override
    public void setVisibility(int visibility) {
        // Public calls always record the value as the remembered visibility.
        setVisibilityInternal(visibility, true);
    }
}

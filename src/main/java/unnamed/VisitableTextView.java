/*
 * Abstract TextView that joins a visitor pass: acceptStart calls the visitor's attachView on it,
 * acceptEnd its detachView.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

public abstract class VisitableTextView extends TextView implements VisitableView {

    public VisitableTextView(Context context) {
        super(context);
    }

    @Override
    public void acceptStart(ViewAttacher visitor) {
        visitor.attachView(this);
    }

    @Override
    public void acceptEnd(ViewAttacher visitor) {
        visitor.detachView(this);
    }
}

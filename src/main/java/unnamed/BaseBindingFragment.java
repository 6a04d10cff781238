/*
 * Builds a screen's view from a view binding: onCreateView has the subclass inflate it, stores it
 * in the inherited binding field, lets the subclass set the example up on it, and returns its
 * root.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Example screen that inflates its view binding and then sets the example up on it.
 */
public abstract class BaseBindingFragment<B extends ViewBinding> extends ExampleBaseFragment<B> {
    public abstract B inflateBinding(LayoutInflater inflater);

    public abstract void initExample(B binding);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before initExample runs, so the inherited field is already set while the subclass
        // works on the binding.
        binding = inflateBinding(inflater);
        initExample(binding);
        return binding.getRoot();
    }
}

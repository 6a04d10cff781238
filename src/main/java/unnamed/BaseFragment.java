/*
 * Makes a new chart builder on every onCreateView, then has the subclass create the binding,
 * stores it in the inherited field, lets the subclass set its views up and returns its root.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Example screen built from a view binding: the binding is created, its views are set up with the
 * chart builder, and its root becomes the screen's view.
 */
public abstract class BaseFragment<B extends ViewBinding> extends ExampleBaseFragment<B> {
    public ChartFactory chartBuilder;

    public abstract B createBinding(LayoutInflater inflater);

    public abstract void bindViews(B binding);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Made before the binding exists, so bindViews can already use it.
        chartBuilder = new ChartFactory(requireContext());
        binding = createBinding(inflater);
        bindViews(binding);
        return binding.getRoot();
    }
}

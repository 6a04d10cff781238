/*
 * Base fragment that creates a ChartFactory, inflates the single-chart binding and passes its
 * surface to the subclass's initChart before returning the root view.
 */
package com.ixvevio.examples.fragments.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevio.charting.visuals.IxveVioSurface;

import unnamed.ChartFactory;
import unnamed.ExampleBaseFragment;
import unnamed.SingleChartBinding;

/**
 * Example screen showing one chart surface, which the subclass fills in initChart.
 */
public abstract class ExampleSingleChartBaseFragment extends ExampleBaseFragment<SingleChartBinding> {
    public ChartFactory ixveVioBuilder;

    public abstract void initChart(IxveVioSurface ixveVioSurface);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before initChart, so subclasses can build chart parts with it there. A new
        // factory is made each time the view is created.
        ixveVioBuilder = new ChartFactory(requireContext());
        // The binding must be set before initChart, since binding.surface is read on the next
        // line.
        binding = SingleChartBinding.inflate(inflater);
        initChart(binding.surface);
        return binding.rootView;
    }
}

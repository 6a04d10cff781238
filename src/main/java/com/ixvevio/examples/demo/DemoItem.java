/*
 * An immutable holder of one title string, set when it is constructed.
 */
package com.ixvevio.examples.demo;

/**
 * A demo an example definition names: a title shown with the example.
 */
public class DemoItem {
    public final String title;

    public DemoItem(String title) {
        this.title = title;
    }
}

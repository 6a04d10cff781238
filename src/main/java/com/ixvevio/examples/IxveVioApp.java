/*
 * Application object that stores itself in a static field during onCreate and builds one
 * ExampleManager, on first request, for the activities to share.
 */
package com.ixvevio.examples;

import android.app.Application;

import unnamed.ExampleManager;

/**
 * The examples app: gives the activities the examples it offers.
 */
public class IxveVioApp extends Application {
    /**
     * Null until onCreate has run, so getInstance returns null if it is called earlier.
     */
    public static IxveVioApp instance;

    public ExampleManager exampleManager;

    public static IxveVioApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * The definitions are read from the assets the first time they are needed.
     */
    public ExampleManager getExampleManager() {
        if (exampleManager == null) {
            // Later calls return this same manager instead of reading the assets again.
            exampleManager = ExampleManager.load(this);
        }
        return exampleManager;
    }
}

/*
 * Exposes a native engine's entry points as static JNI methods: init, a per-frame step, shutdown,
 * and touch and motion-sensor input. It also reads asset bytes through the Android AssetManager
 * and passes them to the native side. The native library is loaded in the static initializer, and
 * s_Application must be set before RegisterAssetData is called.
 */
package com.android.twister;

import android.app.Application;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import unnamed.NativeLoader;

public class TwisterJNILIB {

	static public native void init (int width, int height, String documentRoot);
	static public native void step ();
	static public native void shutdown ();
	static public native void touchdelta (float dx, float dy);
	static public native void touchEvent (float x, float y, int eventType);
	static public native void updateGyroscope (float x, float y, float z);
	static public native void updateAcceleration (float x, float y, float z);
	static public native void updateMagneticField (float x, float y, float z);
	static public native void updateOrientation (float x, float y, float z);
	static public native void RegisterAsset (String szAssetName, byte[] assetData, int dataSize);
	/**
	 * Must be assigned before RegisterAssetData runs, because that method gets its AssetManager
	 * from this application.
	 */
	public static Application s_Application;
	/**
	 * Each '/' skips at most one '/' right after it, so "a//b" becomes "a/b".
	 */
	private static String collapseSlashes(String key)
	{
		String newKey = new String();
		int key_size = key.length();

		for (int i = 0; i < key_size; ++i)
		{
			char ch = key.charAt(i);
			newKey += ch;

			if (ch == '/')
			{
				int next_char_index = i + 1;
				if (next_char_index < key_size && key.charAt(next_char_index) == '/')
				{
					i = next_char_index;
				}
			}
		}
		return newKey;
	}

	public static void RegisterAssetData (String szAssetName) {

		String CollapsedName = collapseSlashes (szAssetName);

		try {
			AssetManager am = s_Application.getAssets();
			InputStream is = am.open(CollapsedName, AssetManager.ACCESS_BUFFER);
			if (is == null) {
				Log.i ("TwisterActivity", "Could not find asset : "+CollapsedName);
			}
			else {
				int dataSize = is.available();
				byte[] assetData = new byte[dataSize];
				is.read(assetData);
				is.close();
				// The native side receives the name as it was passed in, not the collapsed name
				// used to open the asset.
				RegisterAsset (szAssetName, assetData, dataSize);
			}
		}
		catch (IOException e) {
				Log.i ("TwisterActivity", "Asset not found : "+CollapsedName);
		}
	}

	static {
		// Runs when the class is first initialized, so it comes before any call to the native
		// methods above.
		NativeLoader.load();
	}
}

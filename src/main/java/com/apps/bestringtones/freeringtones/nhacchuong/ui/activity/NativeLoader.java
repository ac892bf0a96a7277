/*
 * Loads the android-checker native library on first use and exposes native_setup.
 */
package com.apps.bestringtones.freeringtones.nhacchuong.ui.activity;

import android.content.Context;

public class NativeLoader {

	static {
		System.loadLibrary("android-checker");
	}

	public static native void native_setup(Context context);
}

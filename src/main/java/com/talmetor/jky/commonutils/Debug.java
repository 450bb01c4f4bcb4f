/*
 * Static wrappers around Android's Log that write messages at debug, verbose, warning, error or
 * info level under the single mutable TAG, but only while the shared DEBUG flag is true.
 */
package com.talmetor.jky.commonutils;

import android.util.Log;

public class Debug {
	/**
	 * Defaults to true, so all methods log until setDebug(false) is called; being static, the flag
	 * is shared by all callers.
	 */
	public static boolean DEBUG = true;
	public static String TAG = "Debug";
	public static void setDebug(boolean debug) {
		Debug.DEBUG = debug;
	}

	public static void debug(String msg) {
		if (DEBUG) {
			Log.d(TAG, msg);
		}
	}
	public static void trace(String msg) {
		if (DEBUG) {
			Log.v(TAG, msg);
		}
	}

	public static void warn(String msg) {
		if (DEBUG) {
			// Warnings get a prefix, so warn("x") logs "Warning: x".
			Log.w(TAG, "Warning: " + msg);
		}
	}

	public static void error(String msg) {
		if (DEBUG) {
			Log.e(TAG, msg);
		}
	}

	public static void info(String msg) {
		if (DEBUG) {
			Log.i(TAG, msg);
		}
	}
	
	// The *ByTag methods still log under TAG; the tag argument is not used.
	public static void infoByTag(String tag ,String msg) {
		if (DEBUG) {
			Log.i(TAG, msg);
		}
	}
	
	
	public static void debugByTag(String tag , String msg) {
		if (DEBUG) {
			Log.d(TAG, msg);
		}
	}
	public static void traceByTag(String tag,  String msg) {
		if (DEBUG) {
			Log.v(TAG, msg);
		}
	}

	public static void warnByTag(String tag,  String msg) {
		if (DEBUG) {
			Log.w(TAG, "Warning: " + msg);
		}
	}

	public static void errorByTag(String tag,  String msg) {
		if (DEBUG) {
			Log.e(TAG, msg);
		}
	}

}

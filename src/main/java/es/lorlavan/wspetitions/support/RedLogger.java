/*
 * Thin static wrappers over android.util.Log that log at error level, with or without a throwable,
 * or at debug level.
 */
package es.lorlavan.wspetitions.support;

import android.util.Log;

public class RedLogger {
	
	public static void error(String tag, String msg){
		Log.e(tag, msg);
	}
	
	public static void errorWithCause(String tag, String msg, Throwable th){
		Log.e(tag, msg, th);
	}
	
	public static void debug(String tag, String msg){
		Log.d(tag, msg);
	}

}

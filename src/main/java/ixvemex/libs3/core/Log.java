/*
 * Thin wrappers over android.util.Log that tag every message "libs3", so the library's output can
 * be filtered by one tag.
 */
package ixvemex.libs3.core;

public class Log
{
	private static final String TAG = "libs3";

	public static void d(String message)
	{
		android.util.Log.d(TAG, message);
	}

	public static void w(String message)
	{
		android.util.Log.w(TAG, message);
	}

	public static void e(String message)
	{
		android.util.Log.e(TAG, message);
	}

	public static void e(String message, Throwable e)
	{
		android.util.Log.e(TAG, message, e);
	}
}

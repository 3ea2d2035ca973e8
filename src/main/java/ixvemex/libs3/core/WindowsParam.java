/*
 * Holds a Context in a static field and reads display and network facts from it. init must run
 * before any other method, since each one dereferences that field. Keeping the application context
 * rather than the one passed stops the static from holding an Activity.
 */
package ixvemex.libs3.core;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class WindowsParam
{
	private static Context context;

	public static void init(Context context)
	{
		WindowsParam.context = context.getApplicationContext();
	}

	public static Context getContext()
	{
		return context;
	}

	public static float getScale()
	{
		return context.getResources().getDisplayMetrics().density;
	}

	public static int getWidth()
	{
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenSize()
	{
		// The mask keeps only the size class, one of Configuration's SCREENLAYOUT_SIZE_ values,
		// and drops the other layout bits.
		return context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
	}

	public static boolean isWifiConnected()
	{
		NetworkInfo info = getConnectivity().getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return info != null && info.isConnected();
	}

	/*
	 * A network is connected: any network with mobile, else Wi-Fi only
	 */
	public static boolean internetIsAvailable(boolean mobile)
	{
		NetworkInfo info = getConnectivity().getActiveNetworkInfo();
		return info != null && info.isConnected() && (mobile || info.getType() == ConnectivityManager.TYPE_WIFI);
	}

	private static ConnectivityManager getConnectivity()
	{
		return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}
}

/*
 * Wraps a system Wi-Fi lock tagged "LiveShow" so callers can hold Wi-Fi awake and let it go.
 */
package lorsavia.ru.service;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiManager.WifiLock;

public class WifiLocker {
	private WifiLock lock;

	public static WifiLocker create(final Context context) {
		WifiLock lock = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).createWifiLock("LiveShow");
		// With reference counting off, a single release undoes any number of acquire calls.
		lock.setReferenceCounted(false);
		return new WifiLocker(lock);
	}
	public WifiLocker(WifiLock lock) {
		this.lock = lock;
	}

	public void acquire() {
		lock.acquire();
	}

	public void release() {
		lock.release();
	}
}

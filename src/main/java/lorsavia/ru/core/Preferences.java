/*
 * Keeps one shared SharedPreferences file and caches the register_device flag and id in memory.
 * init must be called first, because the static getters and setters all use the instance it
 * creates. Each setter writes to storage before updating the cached field, so the two stay equal.
 * getStreamUrl picks the stored wifi or mobile stream URL and falls back to string resources.
 */
package lorsavia.ru.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import ixvemex.libs3.core.WindowsParam;

import lorsavia.ru.R;

public class Preferences extends Activity
{
	private static Preferences instance;
	private SharedPreferences prefs;

	private boolean register_device;
	private int id;

	public static final int LOGIN_TYPE_LOGIN = 1;
	public static final int LOGIN_TYPE_VK = 2;
	public static final int LOGIN_TYPE_FB = 3;
	public static final int LOGIN_TYPE_TW = 4;

	/**
	 * The cached values are read once here; a missing id becomes -1 and a missing flag becomes
	 * false.
	 */
	private Preferences(Context context)
	{
		this.prefs = context.getSharedPreferences("lorsavia", Context.MODE_MULTI_PROCESS);

		this.register_device = this.prefs.getBoolean("register_device", false);
		this.id = this.prefs.getInt("id", -1);
	}

	public static SharedPreferences getPrefs()
	{
		return instance.prefs;
	}

	public static void init(Context context)
	{
		instance = new Preferences(context);
	}

	public static Preferences getInstance()
	{
		return instance;
	}

	/**
	 * commit writes synchronously and blocks the caller until the write finishes.
	 */
	public void saveActivityPreferences(String key, String value)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public void saveActivityPreferences(String key, int value)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public void saveActivityPreferences(String key, boolean value)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static void setRegister_device(boolean q)
	{
		instance.saveActivityPreferences("register_device", q);
		instance.register_device = q;
	}

	public static void setId(int id)
	{
		instance.saveActivityPreferences("id", id);
		instance.id = id;
	}

	public static boolean getRegister_device()
	{
		return instance.register_device;
	}

	public static int getId()
	{
		return instance.id;
	}

	public static String getStreamUrl()
	{
		// The key depends on whether wifi is connected at call time, so the result can change
		// between calls. The resource default applies only when that key was never stored.
		return WindowsParam.isWifiConnected() ? getPrefs().getString("live_wifi",
				WindowsParam.getContext().getResources().getString(R.string.settings_live_wifi_default)) : getPrefs()
				.getString("live_gsm",
						WindowsParam.getContext().getResources().getString(R.string.settings_live_gsm_default));
	}
}

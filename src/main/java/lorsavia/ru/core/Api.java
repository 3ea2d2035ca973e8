/*
 * Static front for HTTP GET requests to one host through a single shared Ajax object. init must
 * run before get, url or cancel, since they all use the instance it creates. get calls the api
 * path with the resource name and a language code as parameters, while url requests any path on
 * the host.
 */
package lorsavia.ru.core;

import android.content.Context;

import com.loopj.android.http.RequestParams;

import java.util.Locale;

import ixvemex.libs3.core.Ajax;
import ixvemex.libs3.core.AjaxHandler;

public class Api 
{
	public final static String HOST = "http://radio-service.example/";
	
	private static Api instance;
	private Context context;
	private Ajax ajax;
	private Api(Context context)
	{
		this.context = context;
		ajax = new Ajax(this.context);
	}
	
	/*
	 * Инициализация библиотеки
	 */
	public static void init(Context context)
	{
		instance = new Api(context);
	}
	
	/*
	 * RestFull запрос по апи
	 */
	public static void get(String resource, AjaxHandler handler)
	{
		RequestParams params = new RequestParams();
		Api.get(resource, params, handler);
	}
	
	public static void get(String resource, RequestParams params, AjaxHandler handler)
	{
		// The caller's params object is changed in place.
		params.put("get", resource);
		// Only ru or en is sent; any other device language falls back to en.
		params.put("lang", Locale.getDefault().getLanguage().equals("ru") ? "ru" : "en");
		instance.ajax.get(HOST + "api", params, handler);
	}
	
	/*
	 * RestFull запрос
	 */
	public static void url(String url, RequestParams params, AjaxHandler handler)
	{
		instance.ajax.get(HOST + url, params, handler);
	}
	
	/*
	 * Отмена запросов
	 */
	public static void cancel()
	{
		instance.ajax.cancel();
	}
}

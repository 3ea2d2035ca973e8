/*
 * Keeps decoded bitmaps in one process-wide LRU memory cache, keyed by URL plus requested size,
 * and puts them into ImageCacheView widgets. loadBitmap tags the view with its URL and shows
 * whatever the cache holds. It starts a BitmapLoadAsync only on a miss while the list is idle. The
 * static getBitmap, addBitmap and removeCache all work on the same cache.
 */
package ixvemex.libs3.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.LruCache;

import ixvemex.libs3.core.WindowsParam;

public class Cache
{
	private static final Cache instance = new Cache();
	/**
	 * Capacity counts bytes, because sizeOf returns each bitmap's byte count. With a 64 MB heap
	 * limit, 67108864 / 8 allows 8388608 bytes of pixels before the least recently used entry is
	 * evicted.
	 */
	private static final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8))
	{
		@Override
		protected int sizeOf(String key, Bitmap bitmap)
		{
			return bitmap.getByteCount();
		}
	};

	public static Cache getInstance()
	{
		return instance;
	}

	/*
	 * Shows the image at url in view: from memory, else downloaded (not while scrolling)
	 */
	public void loadBitmap(String url, ImageCacheView view, boolean is_scrolling, int width, int height)
	{
		view.url = url;
		Bitmap bitmap = getBitmap(getUrlHash(url, width, height));
		// Runs on a miss too, so a reused view drops the image it showed for an earlier row.
		view.setImageBitmap(bitmap);
		if (bitmap == null && !is_scrolling)
			new BitmapLoadAsync(view, width, height, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
	}

	public void loadResource(int resId, ImageCacheView view)
	{
		view.url = null;
		view.setImageResource(resId);
	}

	public Bitmap loadResource(int resId)
	{
		return BitmapFactory.decodeResource(WindowsParam.getContext().getResources(), resId);
	}

	public static Bitmap getBitmap(String key)
	{
		return memory.get(key);
	}

	public static void addBitmap(String key, Bitmap bitmap)
	{
		memory.put(key, bitmap);
	}

	public static void removeCache(String key)
	{
		memory.remove(key);
	}

	public static String getUrlHash(String url, int width, int height)
	{
		// For example, "a.jpg" at 200 by 100 gives "a.jpg@200x100"; the same URL at another size
		// is a separate entry.
		return url + "@" + width + "x" + height;
	}
}

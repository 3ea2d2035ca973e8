/*
 * Downloads an image in the background, decodes it shrunk toward a requested size, stores it in
 * Cache and shows it on an ImageCacheView. The URL arrives as the first execute argument.
 * doInBackground keeps it in a field so that onPostExecute, which runs afterwards on the UI
 * thread, can check that the view still wants that URL before setting the bitmap.
 */
package ixvemex.libs3.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ixvemex.libs3.core.Log;

public class BitmapLoadAsync extends AsyncTask<String, Void, Bitmap>
{
	private ImageCacheView view;
	private int width;
	private int height;
	private boolean fadeIn;
	private String url;

	/*
	 * width, height: about the size to decode to (0: that side as it is); fadeIn: fade the image in when set on the view
	 */
	public BitmapLoadAsync(ImageCacheView view, int width, int height, boolean fadeIn)
	{
		this.view = view;
		this.width = width;
		this.height = height;
		this.fadeIn = fadeIn;
	}

	@Override
	protected Bitmap doInBackground(String... params)
	{
		url = params[0];
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream())
			{
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1;)
					out.write(buffer, 0, n);
			}
			finally
			{
				connection.disconnect();
			}
			byte[] data = out.toByteArray();

			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass reads only the dimensions into outWidth and outHeight, without
			// allocating pixels.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, options);
			options.inSampleSize = 1;
			// Doubles the sample size while halving once more would still meet both targets, and a
			// zero target always passes its side. Example: 1000x800 asked for 200x150 stops at 4
			// and decodes 250x200.
			while ((width > 0 || height > 0) && options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height)
				options.inSampleSize *= 2;
			options.inJustDecodeBounds = false;
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
			if (bitmap != null)
				Cache.addBitmap(Cache.getUrlHash(url, width, height), bitmap);
			return bitmap;
		}
		catch (IOException e)
		{
			Log.e("BitmapLoadAsync: " + url, e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap)
	{
		// The view may since have been given another URL, and a late result must not overwrite it.
		if (bitmap == null || view == null || !url.equals(view.url))
			return;
		view.setImageBitmap(bitmap);
		if (fadeIn)
		{
			view.setAlpha(0f);
			view.animate().alpha(1f);
		}
	}
}

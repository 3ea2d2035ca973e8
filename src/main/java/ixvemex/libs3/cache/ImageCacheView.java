/*
 * An ImageView that carries the URL Cache.loadBitmap last gave it, or null after
 * Cache.loadResource.
 */
package ixvemex.libs3.cache;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageCacheView extends ImageView
{
	public String url;

	public ImageCacheView(Context context)
	{
		super(context);
	}

	public ImageCacheView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}

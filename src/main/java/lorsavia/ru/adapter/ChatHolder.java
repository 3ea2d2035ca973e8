/*
 * Holds the image and two text views of one chat list item and fills them from a ChatRow, handing
 * the picture to the shared image cache.
 */
package lorsavia.ru.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import ixvemex.libs3.cache.Cache;
import ixvemex.libs3.cache.ImageCacheView;
import ixvemex.libs3.core.WindowsParam;
import ixvemex.libs3.list.AbstractHolder;

import lorsavia.ru.R;

public class ChatHolder extends AbstractHolder<ChatRow>
{
	public ImageCacheView image;
	public TextView title;
	public TextView message;
	
	public ChatHolder(View view)
	{
		super(view);
		image = (ImageCacheView) view.findViewById(R.id.image);
		title = (TextView) view.findViewById(R.id.title);
		message = (TextView) view.findViewById(R.id.message);
	}

	@Override
	public void setRow(Context context, ChatRow row, boolean is_scrolling) 
	{
		// The square image side is a resource integer multiplied by WindowsParam.getScale() and
		// truncated to int, so 48 at a scale of 2.0 gives 96.
		int size = (int) (context.getResources().getInteger(R.integer.ChatImage) * WindowsParam.getScale()); 
		title.setText(row.title);
		message.setText(row.message);
		Cache.getInstance().loadBitmap(row.img, image, is_scrolling, size, size);
	}
}

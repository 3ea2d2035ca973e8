/*
 * Fills a video list item from a TvRow: its title, a formatted duration, and a thumbnail loaded
 * through the image cache at the size recorded in the row.
 */
package lorsavia.ru.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import ixvemex.libs3.cache.Cache;
import ixvemex.libs3.cache.ImageCacheView;
import ixvemex.libs3.list.AbstractHolder;

import lorsavia.ru.R;

public class TvHolder extends AbstractHolder<TvRow>
{
	public ImageCacheView image;
	public TextView title;
	public TextView time;
	
	public TvHolder(View view)
	{
		super(view);
		image = (ImageCacheView) view.findViewById(R.id.image);
		title = (TextView) view.findViewById(R.id.title);
		time = (TextView) view.findViewById(R.id.time);
	}

	@Override
	public void setRow(Context context, TvRow row, boolean is_scrolling) 
	{
		title.setText(row.title);
		// A zero or negative duration leaves the time text empty.
		time.setText(row.time > 0 ? getDurationString(row.time) : "");
		Cache.getInstance().loadBitmap(row.img, image, is_scrolling, row.width, row.height);
	}
	
	/**
	 * Splits seconds into hours, minutes and seconds, and shows hours only when they are non-zero.
	 * So 3725 gives 01:02:05 and 125 gives 02:05.
	 */
	public String getDurationString(int seconds) 
	{
	    int hours = seconds / 3600;
	    int minutes = (seconds % 3600) / 60;
	    seconds = seconds % 60;
	 
	    return (hours > 0 ? twoDigitString(hours) + ":" : "") + twoDigitString(minutes) + ":" + twoDigitString(seconds);
	}
	 
	private String twoDigitString(int number) 
	{
	    // Pads single digits with a leading zero: 0 gives 00, 7 gives 07, and 42 stays 42.
	    return (number == 0 ? "00" : ((number / 10 == 0) ? "0" + number : String.valueOf(number)));
	}
}

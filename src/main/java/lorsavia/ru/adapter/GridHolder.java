/*
 * Fills one grid cell from a GridRow. The photo is loaded through the image cache at a size
 * derived from the column count, the texts are set, and the artist line is hidden when it is
 * empty.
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

public class GridHolder extends AbstractHolder<GridRow>
{
	private int column; 
	
	public ImageCacheView imageView;
	public TextView genre;
	public TextView name;
	public TextView artist;
	public TextView day;
	public TextView time;
	
	public GridHolder(View view, int column) 
	{
		super(view);
		this.column = column;
		imageView = (ImageCacheView) view.findViewById(R.id.image);
		genre = (TextView) view.findViewById(R.id.genre);
		name = (TextView) view.findViewById(R.id.name);
		artist = (TextView) view.findViewById(R.id.artist);
		day = (TextView) view.findViewById(R.id.day);
		time = (TextView) view.findViewById(R.id.time);
	}
	
	@Override
	public void setRow(Context context, GridRow row, boolean is_scrolling)
	{
		// The image side is screen width divided by columns, capped at 500. For example, 1080/2
		// gives 540, which becomes 500, while 1080/3 gives 360. A column count of zero throws
		// ArithmeticException.
		int size = WindowsParam.getWidth()/column ;
		if (size > 500)
			size = 500;
		
		imageView.url = row.photo;
		Cache.getInstance().loadBitmap(row.photo, imageView, is_scrolling, size, size);
		name.setText(row.title.toUpperCase());
		// Views are recycled, so visibility is set in both branches; without the VISIBLE call, a
		// line hidden for an earlier row would stay hidden.
		if (row.artist.length() > 0)
		{
			artist.setText(row.artist);
			artist.setVisibility(View.VISIBLE);
		}
		else
		{
			artist.setVisibility(View.GONE);
		}
		genre.setText(row.genre);
		day.setText(row.day);
		time.setText(row.time);
	}
}

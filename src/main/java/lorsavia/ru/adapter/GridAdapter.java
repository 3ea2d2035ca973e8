/*
 * Adapter for grid items that passes its column count to each GridHolder it creates, so the holder
 * can size images to one column's width.
 */
package lorsavia.ru.adapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import ixvemex.libs3.list.AbstractAdapter;
import ixvemex.libs3.list.PageScrolling;

public class GridAdapter extends AbstractAdapter<GridRow, GridHolder>
{
	private int column;
	
	public GridAdapter(Context context, int res, ArrayList<GridRow> objects, PageScrolling scrolling, int column) 
	{
		super(context, res, objects, scrolling);
		this.column = column;
	}

	@Override
	public GridHolder initHolder(View convertView) 
	{
		return new GridHolder(convertView, column);
	}
}

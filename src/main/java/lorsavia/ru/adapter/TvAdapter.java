/*
 * Adapter for video list items that creates a TvHolder for each inflated view and leaves
 * everything else to the shared adapter base.
 */
package lorsavia.ru.adapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import ixvemex.libs3.list.AbstractAdapter;
import ixvemex.libs3.list.PageScrolling;

public class TvAdapter extends AbstractAdapter<TvRow, TvHolder>
{
	public TvAdapter(Context context, int res, ArrayList<TvRow> objects, PageScrolling scrolling) 
	{
		super(context, res, objects, scrolling);
	}
	
	@Override
	public TvHolder initHolder(View convertView) 
	{
		return new TvHolder(convertView);
	}
}

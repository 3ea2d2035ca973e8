/*
 * ArrayAdapter base that inflates one row layout and binds rows through a holder. getView reuses
 * recycled views and builds a holder only for a newly inflated view, storing it as that view's
 * tag. It then hands the holder its row and whether the list is scrolling. The PageScrolling
 * passed in must not be null, since every getView reads it.
 */
package ixvemex.libs3.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public abstract class AbstractAdapter<Row, Holder extends AbstractHolder<Row>> extends ArrayAdapter<Row>
{
	private int resource;
	private PageScrolling scrolling;

	public AbstractAdapter(Context context, int resource, ArrayList<Row> rows, PageScrolling scrolling)
	{
		super(context, resource, rows);
		this.resource = resource;
		this.scrolling = scrolling;
	}

	public abstract Holder initHolder(View convertView);

	@Override
	@SuppressWarnings("unchecked")
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
			convertView.setTag(initHolder(convertView));
		}
		((Holder) convertView.getTag()).setRow(getContext(), getItem(position), scrolling.isScrolling());
		return convertView;
	}
}

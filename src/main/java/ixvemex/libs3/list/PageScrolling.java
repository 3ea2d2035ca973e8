/*
 * Scroll listener that records whether its list is moving and, once it settles, asks the attached
 * adapter to redraw. AbstractAdapter reads isScrolling for each row it binds. setAdapter is
 * optional; without it only the flag is kept.
 */
package ixvemex.libs3.list;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

public class PageScrolling implements AbsListView.OnScrollListener
{
	private BaseAdapter adapter;
	private boolean scrolling;

	public PageScrolling(Context context)
	{
	}

	public void setAdapter(BaseAdapter adapter)
	{
		this.adapter = adapter;
	}

	public boolean isScrolling()
	{
		return scrolling;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		scrolling = scrollState != SCROLL_STATE_IDLE;
		// Scrolling stopped: redraw the rows so the images skipped meanwhile load
		if (!scrolling && adapter != null)
			adapter.notifyDataSetChanged();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
	}
}

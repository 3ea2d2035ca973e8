/*
 * Base fragment for a paged list screen: it inflates a layout with a list, a progress view and an
 * optional refresh button, wires the list's scroll and click listeners, and leaves loading to the
 * subclass's getPage. isActive is true from onActivityCreated or onResume until onPause, and
 * onResume uses it to reload a page whose reply was lost. Subclasses call setAdapter when rows
 * arrive and switch the progress and refresh views through the helper methods.
 */
package ixvemex.libs3.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import ixvemex.libs3.R;

public abstract class SupportFragmentListAdapter<A extends FragmentActivity, Row> extends Fragment implements AdapterView.OnItemClickListener
{
	protected A activity;
	protected ListView list;
	protected View progress;
	protected View footer_loader;
	protected ArrayList<Row> rows;
	protected ArrayAdapter<Row> adapter;
	protected PageScrolling pageScrolling;
	protected boolean isActive;
	private View refresh;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.list, container, false);
		list = (ListView) view.findViewById(R.id.list);
		progress = view.findViewById(R.id.progress);
		return view;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		isActive = true;
		activity = (A) getActivity();
		pageScrolling = new PageScrolling(activity);
		list.setOnScrollListener(pageScrolling);
		list.setOnItemClickListener(this);
		// The loader footer is added before any adapter is set, as older ListView versions
		// require.
		footer_loader = LayoutInflater.from(activity).inflate(R.layout.footer_loader, list, false);
		list.addFooterView(footer_loader);
		refresh = getView().findViewById(R.id.refresh);
		if (refresh != null)
			refresh.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// Delegates to the overridable hook, whose default does nothing.
					OnRefreshListener();
				}
			});
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// A reply that came while paused was dropped: load the page again
		if (!isActive && adapter == null)
			getPage();
		isActive = true;
	}

	@Override
	public void onPause()
	{
		isActive = false;
		super.onPause();
	}

	public ListView getListView()
	{
		return list;
	}

	protected abstract void getPage();

	protected void OnRefreshListener()
	{
	}

	public void progressHide()
	{
		progress.setVisibility(View.GONE);
		list.setVisibility(View.VISIBLE);
	}

	public void setAdapter(ArrayAdapter<Row> adapter)
	{
		list.setAdapter(adapter);
		// pageScrolling gets the same adapter so it can refresh it when scrolling stops.
		pageScrolling.setAdapter(adapter);
	}

	/*
	 * Shows the refresh button (if the view has one) in place of the progress
	 */
	public void showRefreshButton()
	{
		progress.setVisibility(View.GONE);
		if (refresh != null)
			refresh.setVisibility(View.VISIBLE);
	}

	public void hideRefreshButton()
	{
		if (refresh != null)
			refresh.setVisibility(View.GONE);
	}
}

/*
 * Shows what is on air as a grid. onActivityCreated sizes the columns and requests "onair". The
 * reply builds a GridAdapter that is shared with the PageScrolling scroll listener. isActive gates
 * replies: it is set on create and on resume and cleared on pause, and a reply that arrives while
 * it is false is dropped. Tapping a cell with a positive id opens ResidentActivity for that id.
 */
package lorsavia.ru.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import ixvemex.libs3.core.AjaxHandler;
import ixvemex.libs3.core.Log;
import ixvemex.libs3.core.WindowsParam;
import ixvemex.libs3.list.PageScrolling;

import lorsavia.ru.R;
import lorsavia.ru.activity.MainActivity;
import lorsavia.ru.activity.ResidentActivity;
import lorsavia.ru.adapter.GridAdapter;
import lorsavia.ru.adapter.GridRow;
import lorsavia.ru.core.Api;

public class LiveFragment extends Fragment implements AdapterView.OnItemClickListener {

    private ProgressBar progress;
    private GridView gridView;
    private int column;
    /**
     * Acts as the grid's scroll listener and receives the adapter after each load.
     */
    private PageScrolling mListViewScrolling;
    private GridAdapter gridAdapter;
    private MainActivity activity;
    /**
     * True between onActivityCreated/onResume and onPause; getPage's callback checks it before
     * touching views.
     */
    private boolean isActive;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live, container, false);
        gridView = (GridView)view.findViewById(R.id.list);
        progress = (ProgressBar)view.findViewById(R.id.progress);
        gridView.setOnItemClickListener(this);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("onActivityCreated: " + savedInstanceState);

        isActive = true;
        activity = (MainActivity)getActivity();
        getActivity().getActionBar().setTitle(R.string.Title_Live);
        mListViewScrolling = new PageScrolling(getActivity());
        gridView.setOnScrollListener(mListViewScrolling);
        setColumn();
        getPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A reply that came while paused was dropped: load the page again
        if (!isActive && gridAdapter == null) getPage();
        isActive = true;
    }

    @Override
    public void onPause() {
        isActive = false;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Width changes on rotation, so the column count is recomputed. The adapter was built with
        // the earlier count and is not rebuilt here.
        setColumn();
    }

    public void setColumn() {
        float count = 240.0F;
        // The target cell width is 240 scaled by density. With scale 2 and width 1080, the result
        // is ceil(1080 / 480) = ceil(2.25) = 3 columns. A width of 480 or less gives 2 columns.
        if (WindowsParam.getWidth() <= WindowsParam.getScale() * count) column = 2;
        else column = (int)Math.ceil(WindowsParam.getWidth() / (WindowsParam.getScale() * count));
        // Keeps at least two columns whatever the division yields.
        if (column < 2) column = 2;
        gridView.setNumColumns(column);
    }

    private void getPage() {
        Api.get("onair", new AjaxHandler(){
            @Override public void onSuccess(JSONArray r) {
                super.onSuccess(r);
                if (isActive) append(r);
            }
        });
    }

    private void append(JSONArray r) {
        // The progress view is hidden before parsing, so it also disappears when the reply is
        // malformed.
        progress.setVisibility(View.GONE);
        try {
            ArrayList<GridRow> list = new ArrayList<GridRow>();
            // Every element must be an object; one bad element aborts the whole list and no
            // adapter is set.
            for (int i = 0; i < r.length(); i++) list.add(new GridRow(r.getJSONObject(i)));
            Log.e("activity: " + getActivity() + ", col: " + column);
            gridAdapter = new GridAdapter(getActivity(), R.layout.live_row, list, mListViewScrolling, column);
            mListViewScrolling.setAdapter(gridAdapter);
            gridView.setAdapter(gridAdapter);
        } catch (JSONException e) { Log.e(e.getMessage(), e); }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        GridRow row = gridAdapter.getItem(i);
        // Rows with an id of 0 or less are not opened.
        if (row.id > 0) startActivity(new Intent(getActivity(), ResidentActivity.class).putExtra("id", row.id));
    }
}

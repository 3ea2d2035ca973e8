/*
 * Lists videos from the "video" API in the base list fragment, with the current broadcast placed
 * first when the reply has one. getPage hides the refresh button and shows the progress view. A
 * parse error or a failed request brings the refresh button back with a toast, and the base
 * class's refresh callback reloads. Taps open a row's player link in an external app if it has
 * one, or else play its url in VideoActivity.
 */
package lorsavia.ru.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import ixvemex.libs3.core.AjaxHandler;
import ixvemex.libs3.core.Log;
import ixvemex.libs3.list.SupportFragmentListAdapter;

import lorsavia.ru.R;
import lorsavia.ru.activity.MainActivity;
import lorsavia.ru.activity.VideoActivity;
import lorsavia.ru.adapter.TvAdapter;
import lorsavia.ru.adapter.TvRow;
import lorsavia.ru.core.Api;

public class TvFragment extends SupportFragmentListAdapter<MainActivity, TvRow> {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getListView().removeFooterView(footer_loader);
        getActivity().getActionBar().setTitle(R.string.Title_TV);
        getPage();
    }

    @Override
    protected void getPage() {
        hideRefreshButton();
        progress.setVisibility(View.VISIBLE);
        Api.get("video", new AjaxHandler() {
            @Override
            public void onSuccess(JSONObject r) {
                super.onSuccess(r);
                // Replies are applied only while the fragment is active and attached; onError
                // checks attachment alone before touching getActivity.
                if (isActive && isAdded()) {
                    try {
                        print(r);
                    } catch (JSONException e) {
                        showRefreshButton();
                        Log.e(e.getMessage(), e);
                        Toast.makeText(getActivity(), R.string.request_error, Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onError(String r) {
                super.onError(r);
                if (isAdded()) {
                    showRefreshButton();
                    Toast.makeText(getActivity(), R.string.request_error, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    protected void print(JSONObject r) throws JSONException {
        progressHide();
        ArrayList<TvRow> list = new ArrayList<TvRow>();
        // The broadcast row gets a fixed size of 640x480 and a time of 0. Its url is set only when
        // video_live is true, so a broadcast that is not live leaves url unset.
        if (r.has("broadcast")) {
            TvRow row = new TvRow();
	        row.title = r.getJSONObject("broadcast").getString("title");
	        row.time = 0;
            row.img = r.getJSONObject("broadcast").getString("image");
            row.width = 640;
            row.height = 480;
            if (r.getJSONObject("broadcast").getBoolean("video_live"))
                row.url = r.getJSONObject("broadcast").getString("video_url");
            list.add(row);
        }
        // The list holding any broadcast row is passed to TvRow.createArray together with the
        // items array. A missing "response" or "items" key throws, which leads to the refresh
        // button and a toast.
        rows = TvRow.createArray(list, r.getJSONObject("response").getJSONArray("items"));
        adapter = new TvAdapter(getActivity(), R.layout.tv_row, rows, pageScrolling);
        setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
	    // A player link takes precedence over url; a row with neither does nothing when tapped.
	    if (rows.get(i).player != null)
		    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(rows.get(i).player)));
        else if (rows.get(i).url != null)
            startActivity(new Intent(getActivity(), VideoActivity.class).putExtra("url", rows.get(i).url));
    }

    @Override
    protected void OnRefreshListener() {
        getPage();
    }
}

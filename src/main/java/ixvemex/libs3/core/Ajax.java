package ixvemex.libs3.core;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

public class Ajax
{
	private Context context;
	private AsyncHttpClient client = new AsyncHttpClient();

	public Ajax(Context context)
	{
		this.context = context;
	}

	public void get(String url, RequestParams params, final AjaxHandler handler)
	{
		client.get(context, url, params, new TextHttpResponseHandler()
		{
			@Override
			public void onSuccess(int status, Header[] headers, String body)
			{
				handler.onResponse(body);
			}

			@Override
			public void onFailure(int status, Header[] headers, String body, Throwable error)
			{
				handler.onError("HTTP " + status + ": " + error);
			}
		});
	}

	public void cancel()
	{
		client.cancelRequests(context, true);
	}
}

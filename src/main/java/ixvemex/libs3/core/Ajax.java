/*
 * Sends GET requests through one loopj AsyncHttpClient bound to a Context and routes each reply to
 * an AjaxHandler. A successful body goes to onResponse for JSON parsing, and a failure becomes an
 * onError string. cancel cancels the client's requests for that Context, interrupting those under
 * way.
 */
package ixvemex.libs3.core;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.HashSet;
import java.util.Set;

import org.apache.http.Header;

public class Ajax
{
	private Context context;
	private AsyncHttpClient client = new AsyncHttpClient();
	// loopj holds its handlers weakly: each is kept here until it has answered
	private final Set<TextHttpResponseHandler> pending = new HashSet<TextHttpResponseHandler>();

	public Ajax(Context context)
	{
		this.context = context;
	}

	public void get(String url, RequestParams params, final AjaxHandler handler)
	{
		TextHttpResponseHandler responder = new TextHttpResponseHandler()
		{
			@Override
			public void onSuccess(int status, Header[] headers, String body)
			{
				handler.onResponse(body);
			}

			@Override
			public void onFailure(int status, Header[] headers, String body, Throwable error)
			{
				// For example, status 404 gives "HTTP 404: " followed by the exception's text.
				handler.onError("HTTP " + status + ": " + error);
			}

			@Override
			public void onFinish()
			{
				pending.remove(this);
			}
		};
		pending.add(responder);
		client.get(context, url, params, responder);
	}

	public void cancel()
	{
		client.cancelRequests(context, true);
	}
}

/*
 * Base callback for Ajax replies: subclasses override the handlers they need, and the defaults
 * only log.
 */
package ixvemex.libs3.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class AjaxHandler
{
	public void onSuccess(JSONObject r)
	{
		Log.d("AjaxHandler.onSuccess: " + r);
	}

	public void onSuccess(JSONArray r)
	{
		Log.d("AjaxHandler.onSuccess: " + r);
	}

	public void onError(String r)
	{
		Log.e("AjaxHandler.onError: " + r);
	}

	/*
	 * Hands the reply body to the onSuccess of its JSON type, else to onError
	 */
	void onResponse(String body)
	{
		Object json;
		try
		{
			// An empty body makes nextValue throw, so it ends in onError. A bare string or number
			// parses, but falls to the last branch.
			json = new JSONTokener(body).nextValue();
		}
		catch (JSONException e)
		{
			onError(e.getMessage());
			return;
		}
		if (json instanceof JSONObject)
			onSuccess((JSONObject) json);
		else if (json instanceof JSONArray)
			onSuccess((JSONArray) json);
		else
			onError("Not JSON: " + body);
	}
}

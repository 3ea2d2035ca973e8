/*
 * Turns a JSON array of chat objects into ChatRow items, reading the name, img and message strings
 * of each.
 */
package lorsavia.ru.adapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ChatRow
{
	public String title;
	public String img;
	public String message;

	public static ArrayList<ChatRow> createArray(JSONArray r) throws JSONException
	{
		ArrayList<ChatRow> rows = new ArrayList<ChatRow>();
		return createArray(rows, r);
	}

	/**
	 * Appends to the given list rather than replacing it, so repeated calls collect rows in one
	 * list. A missing key throws JSONException, and rows added before it stay in the list.
	 */
	public static ArrayList<ChatRow> createArray(ArrayList<ChatRow> rows, JSONArray r) throws JSONException
	{
		for (int i=0; i< r.length(); i++)
		{
			ChatRow row = new ChatRow();
			row.title = r.getJSONObject(i).getString("name");
			row.img = r.getJSONObject(i).getString("img");
			row.message = r.getJSONObject(i).getString("message");
			rows.add(row);
		}
		return rows;
	}

}

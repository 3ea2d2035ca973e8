/*
 * Builds one grid item from a JSON object. Every field except id is required, and a missing one
 * throws JSONException.
 */
package lorsavia.ru.adapter;

import org.json.JSONException;
import org.json.JSONObject;

public class GridRow 
{
	public int id;
	public String photo;
	public String title;
	public String artist;
	public String genre;
	public String content;
	public String day;
	public String time;
	
	public GridRow(JSONObject r) throws JSONException
	{
		// A missing id becomes -1.
		id = r.has("id") ? r.getInt("id") : -1;
		photo = r.getString("img");
		title = r.getString("title");
		artist = r.getString("artist");
		// The literal text "null" for genre is stored as an empty string.
		genre = r.getString("genre").equals("null") ? "" : r.getString("genre");
		content = r.getString("content");
		day = r.getString("day");
		time = r.getString("time");
	}
	
	@Override
	public String toString() 
	{
		return "[id: " + id + ", photo: " + photo + "]";
	}
}

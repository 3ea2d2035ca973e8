/*
 * Turns a JSON array of video objects into TvRow items, picking the largest thumbnail present and
 * recording its pixel size for the image loader.
 */
package lorsavia.ru.adapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class TvRow
{
	public String title;
	public int time;
	public String player;
	public String img;
	public String url;
	public int width;
	public int height;

	public static ArrayList<TvRow> createArray(JSONArray r) throws JSONException
	{
		ArrayList<TvRow> rows = new ArrayList<TvRow>();
		return createArray(rows, r);
	}

	/**
	 * Appends to the given list. Title, duration and player are required and throw JSONException
	 * when missing.
	 */
	public static ArrayList<TvRow> createArray(ArrayList<TvRow> rows, JSONArray r) throws JSONException
	{
		for (int i=0; i< r.length(); i++)
		{
			TvRow row = new TvRow();
			row.title = r.getJSONObject(i).getString("title");
			row.time = r.getJSONObject(i).getInt("duration");
			row.player = r.getJSONObject(i).getString("player");
			// The photo checks run from smallest to largest, and each one overwrites the last, so
			// the largest present wins. An object with photo_130 and photo_320 ends with the 320
			// by 240 image. With none present, img stays null and both sizes stay 0.
			if (r.getJSONObject(i).has("photo_130"))
			{
				row.img = r.getJSONObject(i).getString("photo_130");
				row.width = 130;
				row.height = 98;
			}
			if (r.getJSONObject(i).has("photo_320"))
			{
				row.img = r.getJSONObject(i).getString("photo_320");
				row.width = 320;
				row.height = 240;
			}
			if (r.getJSONObject(i).has("photo_640"))
			{
				row.img = r.getJSONObject(i).getString("photo_640");
				row.width = 640;
				row.height = 480;
			}
			rows.add(row);
		}
		return rows;
	}

}

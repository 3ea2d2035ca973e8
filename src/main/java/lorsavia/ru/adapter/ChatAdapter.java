/*
 * Binds a list of ChatRow items to list item views by giving the shared adapter base a ChatHolder
 * for each inflated view. Paging comes from the PageScrolling passed in.
 */
package lorsavia.ru.adapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import ixvemex.libs3.list.AbstractAdapter;
import ixvemex.libs3.list.PageScrolling;

public class ChatAdapter extends AbstractAdapter<ChatRow, ChatHolder>
{
	public ChatAdapter(Context context, int res, ArrayList<ChatRow> objects, PageScrolling scrolling) 
	{
		super(context, res, objects, scrolling);
	}
	
	@Override
	public ChatHolder initHolder(View convertView) 
	{
		return new ChatHolder(convertView);
	}
}

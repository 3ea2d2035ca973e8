/*
 * Per-row holder that AbstractAdapter keeps in each row view's tag and refills through setRow.
 */
package ixvemex.libs3.list;

import android.content.Context;
import android.view.View;

public abstract class AbstractHolder<Row>
{
	public AbstractHolder(View view)
	{
	}

	public abstract void setRow(Context context, Row row, boolean is_scrolling);
}

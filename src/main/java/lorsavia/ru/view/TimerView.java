package lorsavia.ru.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TimerView extends TextView {

	public TimerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// The listening time: mm:ss, and h:mm:ss from an hour on
	public void setTime(int sec) {
		setText(sec >= 3600 ? String.format("%d:%02d:%02d", sec / 3600, sec / 60 % 60, sec % 60)
				: String.format("%02d:%02d", sec / 60, sec % 60));
	}
}

/*
 * Watches its own resizing to tell a listener when the soft keyboard appears or disappears, and
 * can hide the keyboard for a given text field.
 */
package lorsavia.ru.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

public class SearchLayout extends RelativeLayout {
	
	public interface OnKeyboardListener {
		public void onShow();

		public void onHide();
	}

	private OnKeyboardListener onKeyboardListener;

	public SearchLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// A shrinking height means the soft keyboard appeared, a growing one that it went away.
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int proposedheight = MeasureSpec.getSize(heightMeasureSpec);
		int actualHeight = getHeight();
		// Example: current height 1200 and proposed 700 calls onShow; equal heights call nothing,
		// so repeated measures at one size stay silent.
		if (actualHeight > proposedheight) {
			// A measure can run before any listener is set, so a null listener is skipped.
			if (onKeyboardListener != null) onKeyboardListener.onShow();
		} else if (actualHeight < proposedheight) {
			if (onKeyboardListener != null) onKeyboardListener.onHide();
		}
		// The superclass measure must still run after notifying, or the layout gets no measured
		// size.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public synchronized void setOnKeyboardListener(
			OnKeyboardListener onKeyboardListener) {
		this.onKeyboardListener = onKeyboardListener;
	}

	public synchronized void keyboardHide(EditText inputText) {
		InputMethodManager imm = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
	}
}

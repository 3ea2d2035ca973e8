/*
 * All work runs on the main looper. setState posts its change, so any thread may call it. Every
 * state first cancels the pending tick, so only one tick is queued at a time.
 */
package lorsavia.ru.player;

import android.os.Handler;
import android.os.Looper;

// Player timer: 1 connecting/stopping, 2 playing (ticks each second), 0 stopped (resets the count)
public class TimerState {

    public interface Listener {
        void onTick(int sec);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private int sec = 0;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The listener must be set before state 2, since each tick calls it. The count carries
            // on after state 1 and restarts only after state 0.
            listener.onTick(++sec);
            handler.postDelayed(this, 1000);
        }
    };

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setState(final int state) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacks(tick);
                if (state == 2)
                    handler.postDelayed(tick, 1000);
                else if (state == 0)
                    sec = 0;
            }
        });
    }
}

/*
 * Maps broadcasts to PlayerService commands. The audio-becoming-noisy broadcast stops playback.
 * Media button key events act once per press.
 */
package lorsavia.ru.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import lorsavia.ru.service.PlayerService;

// Media buttons (headset, lock screen) and headphones unplugged
public class MusicIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            PlayerService.stop(context);
            return;
        }
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // A button press sends a down and an up event; acting only on down keeps one press from
        // toggling twice.
        if (event.getAction() != KeyEvent.ACTION_DOWN)
            return;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            // The headset hook, the only key of a single-button headset, toggles like play/pause.
            case KeyEvent.KEYCODE_HEADSETHOOK:
                PlayerService.play_pause(context);
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                PlayerService.play(context);
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
            // Pause is handled as stop, the same as the stop key.
            case KeyEvent.KEYCODE_MEDIA_STOP:
                PlayerService.stop(context);
                break;
        }
    }
}

/*
 * Requests lasting audio focus for the music stream and passes focus changes to a MusicFocusable.
 * A gain calls onGainedAudioFocus, and every other change counts as a loss. canDuck is true only
 * for a transient loss that allows ducking.
 */
package lorsavia.ru.lockscreen;

import android.content.Context;
import android.media.AudioManager;

public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

    private final AudioManager audioManager;
    private final MusicFocusable focusable;

    public AudioFocusHelper(Context context, MusicFocusable focusable) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.focusable = focusable;
    }

    public void requestFocus() {
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN)
            focusable.onGainedAudioFocus();
        else
            focusable.onLostAudioFocus(focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
    }
}

/*
 * Callbacks AudioFocusHelper makes when audio focus is gained or lost.
 */
package lorsavia.ru.lockscreen;

public interface MusicFocusable {

    void onGainedAudioFocus();

    void onLostAudioFocus(boolean canDuck);
}

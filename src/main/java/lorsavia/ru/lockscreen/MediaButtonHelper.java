/*
 * Registers a receiver for media button events with the AudioManager, passing the call straight
 * through.
 */
package lorsavia.ru.lockscreen;

import android.content.ComponentName;
import android.media.AudioManager;

public class MediaButtonHelper {

    public static void registerMediaButtonEventReceiverCompat(AudioManager audioManager, ComponentName receiver) {
        audioManager.registerMediaButtonEventReceiver(receiver);
    }
}

/*
 * Hands the RemoteControlClient inside a RemoteControlClientCompat to AudioManager for lock-screen
 * controls.
 */
package lorsavia.ru.lockscreen;

import android.media.AudioManager;

public class RemoteControlHelper {

    public static void registerRemoteControlClient(AudioManager audioManager, RemoteControlClientCompat client) {
        audioManager.registerRemoteControlClient(client.client);
    }
}

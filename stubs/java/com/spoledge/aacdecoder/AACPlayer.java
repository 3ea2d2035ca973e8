// Stand-in for the AAC decoder library (com.spoledge.aacdecoder), which no registry serves,
// and for the audio device: it opens and reads the stream but neither decodes nor plays it.
// Its callbacks reach the main thread, as PlayerService needs of them (it starts AsyncTasks there).
package com.spoledge.aacdecoder;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AACPlayer {

    private final PlayerCallback callback;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean stopped;
    private volatile HttpURLConnection connection;

    public AACPlayer(PlayerCallback callback, int audioBufferCapacityMs, int decodeBufferCapacityMs) {
        this.callback = callback;
    }

    public void playAsync(final String url) {
        stopped = false;
        new Thread(() -> play(url)).start();
    }

    // Ends the reading thread: the flag, and disconnecting breaks a blocked read
    public void stop() {
        stopped = true;
        if (connection != null)
            connection.disconnect();
    }

    private void play(String url) {
        long start = 0;
        HttpURLConnection c = null;
        try {
            connection = c = (HttpURLConnection) new URL(url).openConnection();
            int status = c.getResponseCode();
            if (status / 100 != 2)
                throw new IOException("HTTP " + status + ": " + url);
            InputStream in = c.getInputStream();
            start = System.currentTimeMillis();
            main.post(callback::playerStarted);
            byte[] buffer = new byte[4096];
            while (!stopped && in.read(buffer) != -1) {
            }
        } catch (Exception e) {
            if (!stopped) {
                main.post(() -> callback.playerException(e));
                return;
            }
        } finally {
            if (c != null)
                c.disconnect();
        }
        int played = start == 0 ? 0 : (int) (System.currentTimeMillis() - start);
        main.post(() -> callback.playerStopped(played));
    }
}

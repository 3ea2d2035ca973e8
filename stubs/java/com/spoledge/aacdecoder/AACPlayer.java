// Stand-in for the AAC decoder library (com.spoledge.aacdecoder), which no registry serves,
// and for the audio device: it opens and reads the stream but neither decodes nor plays it.
package com.spoledge.aacdecoder;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AACPlayer {

    private final PlayerCallback callback;
    private volatile boolean stopped;
    private volatile HttpURLConnection connection;

    public AACPlayer(PlayerCallback callback, int audioBufferCapacityMs, int decodeBufferCapacityMs) {
        this.callback = callback;
    }

    public void playAsync(final String url) {
        stopped = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                play(url);
            }
        }).start();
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
            callback.playerStarted();
            byte[] buffer = new byte[4096];
            while (!stopped && in.read(buffer) != -1) {
            }
        } catch (Exception e) {
            if (!stopped) {
                callback.playerException(e);
                return;
            }
        } finally {
            if (c != null)
                c.disconnect();
        }
        callback.playerStopped(start == 0 ? 0 : (int) (System.currentTimeMillis() - start));
    }
}

// Stand-in for the Facebook Android SDK's sign-in: it makes no network calls and opens the session at once,
// with a generated access token.
package com.facebook;

import android.app.Activity;

import java.util.UUID;

public class Session {

    public interface StatusCallback {

        void call(Session session, Exception exception);
    }

    private final String accessToken = UUID.randomUUID().toString();

    public String getAccessToken() {
        return accessToken;
    }

    public static void openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
        callback.call(new Session(), null);
    }
}

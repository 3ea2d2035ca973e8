// Stand-in for the Facebook Android SDK's sign-in: it makes no network calls. Opening the session reports
// it opening and starts its login activity for a result; that result, handed on, opens the session.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

public class Session {

    public interface StatusCallback {

        void call(Session session, Exception exception);
    }

    private static final int LOGIN_REQUEST = 1;
    private static Session active;
    private final StatusCallback callback;
    private String accessToken;

    private Session(StatusCallback callback) {
        this.callback = callback;
    }

    public static Session getActiveSession() {
        return active;
    }

    public boolean isOpened() {
        return accessToken != null;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public static void openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
        active = new Session(callback);
        callback.call(active, null);
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), LOGIN_REQUEST);
    }

    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != LOGIN_REQUEST)
            return false;
        if (resultCode == Activity.RESULT_OK)
            accessToken = data.getStringExtra(LoginActivity.ACCESS_TOKEN);
        callback.call(this, isOpened() ? null : new Exception("login canceled"));
        return true;
    }
}

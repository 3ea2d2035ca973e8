/*
 * Signs in through the Facebook SDK session: onCreate opens the active session with the login UI
 * allowed, and the callback passes the access token to login or calls fail on an error.
 * onActivityResult forwards the login screen's result to the session, which completes the opening.
 */
package lorsavia.ru.activity;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.Session;

import lorsavia.ru.core.Preferences;

public class FacebookActivity extends LoginActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Session.openActiveSession(this, true, new Session.StatusCallback() {
            @Override
            public void call(Session session, Exception exception) {
                // Called for each state: the token is there once the session is open
                if (session.isOpened())
                    login(Preferences.LOGIN_TYPE_FB, session.getAccessToken());
                else if (exception != null)
                    fail();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
    }
}

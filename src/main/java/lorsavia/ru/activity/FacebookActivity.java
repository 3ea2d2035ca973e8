package lorsavia.ru.activity;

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
                if (exception == null)
                    login(Preferences.LOGIN_TYPE_FB, session.getAccessToken());
                else
                    fail();
            }
        });
    }
}

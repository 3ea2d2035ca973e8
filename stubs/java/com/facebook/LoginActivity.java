// Stand-in for the Facebook SDK's login activity: nobody is asked; it answers at once with a new access token.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

public class LoginActivity extends Activity {

    static final String ACCESS_TOKEN = "access_token";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra(ACCESS_TOKEN, UUID.randomUUID().toString()));
        finish();
    }
}

/*
 * login sends the network type and token through Api.url as "login". From the returned user it
 * fills Me and stores the id, then finishes with RESULT_OK. fail shows a toast and finishes with
 * RESULT_CANCELED. A request error, or a reply without a complete user object, ends in fail, so
 * the caller always gets a result.
 */
package lorsavia.ru.activity;

import android.app.Activity;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import ixvemex.libs3.core.AjaxHandler;
import ixvemex.libs3.core.Log;

import lorsavia.ru.R;
import lorsavia.ru.core.Api;
import lorsavia.ru.core.Me;
import lorsavia.ru.core.Preferences;

// Signs in with the station once a social network's sign-in has handed over its access token
public abstract class LoginActivity extends Activity {

    protected void login(int type, String token) {
        RequestParams params = new RequestParams();
        params.put("type", String.valueOf(type));
        params.put("token", token);
        Api.url("login", params, new AjaxHandler() {
            @Override
            public void onSuccess(JSONObject r) {
                super.onSuccess(r);
                try {
                    JSONObject user = r.getJSONObject("user");
                    Me.id = user.getInt("id");
                    Me.name = user.getString("name");
                    Me.photo = user.getString("photo");
                    // Only the id goes to Preferences; the name and photo stay in the static Me
                    // fields.
                    Preferences.setId(Me.id);
                    setResult(RESULT_OK);
                    finish();
                } catch (JSONException e) {
                    // A reply missing "user", "id", "name" or "photo" lands here.
                    Log.e(e.getMessage(), e);
                    fail();
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                fail();
            }
        });
    }

    protected void fail() {
        Toast.makeText(this, R.string.login_error, Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}

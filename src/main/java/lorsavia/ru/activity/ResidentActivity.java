/*
 * Shows one resident: onCreate requests "resident" from Api with the id extra. The reply fills
 * name, genre, description and an image, and hides the progress view. Any failure, including a
 * reply missing one of the fields, hides the progress and shows a toast instead.
 */
package lorsavia.ru.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import ixvemex.libs3.cache.Cache;
import ixvemex.libs3.cache.ImageCacheView;
import ixvemex.libs3.core.AjaxHandler;
import ixvemex.libs3.core.Log;
import ixvemex.libs3.core.WindowsParam;

import lorsavia.ru.R;
import lorsavia.ru.core.Api;

public class ResidentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resident);
        getActionBar().setTitle(R.string.Title_Resident);

        RequestParams params = new RequestParams();
        // A missing extra sends id -1 to the server rather than failing here.
        params.put("id", String.valueOf(getIntent().getIntExtra("id", -1)));
        Api.get("resident", params, new AjaxHandler() {
            @Override
            public void onSuccess(JSONObject r) {
                super.onSuccess(r);
                try {
                    show(r);
                } catch (JSONException e) {
                    // Routed to onError so a malformed reply is handled like a failed request.
                    onError(e.getMessage());
                }
            }

            @Override
            public void onError(String r) {
                super.onError(r);
                findViewById(R.id.progress).setVisibility(View.GONE);
                Toast.makeText(ResidentActivity.this, R.string.request_error, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void show(JSONObject r) throws JSONException {
        findViewById(R.id.progress).setVisibility(View.GONE);
        ((TextView)findViewById(R.id.name)).setText(r.getString("name"));
        ((TextView)findViewById(R.id.genre)).setText(r.getString("genre"));
        ((TextView)findViewById(R.id.description)).setText(r.getString("description"));
        // Width is the screen width and height is 0, so the cache key is the URL followed by
        // "@<width>x0". is_scrolling false lets a miss start loading at once.
        Cache.getInstance().loadBitmap(r.getString("img"), (ImageCacheView)findViewById(R.id.image), false, WindowsParam.getWidth(), 0);
    }
}

/*
 * Robolectric tests of library pieces against the station's server: how the Ajax client routes
 * replies to its handler methods, and how the image cache holds off loads while a list scrolls.
 * ask fires one GET and pumps through Host until the first handler call is recorded.
 */
package lorsavia.ru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ixvemex.libs3.cache.Cache;
import ixvemex.libs3.cache.ImageCacheView;
import ixvemex.libs3.core.Ajax;
import ixvemex.libs3.core.AjaxHandler;
import ixvemex.libs3.core.WindowsParam;
import ixvemex.libs3.list.PageScrolling;
import lorsavia.ru.core.Api;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Rule
    public final Host host = new Host();

    @Before
    public void start() throws Exception {
        // Initialised from the application before each test, ahead of any Ajax or Cache call.
        WindowsParam.init(app);
    }

    private String ask(String url) {
        List<String> replies = new ArrayList<>();
        new Ajax(app).get(Api.HOST + url, new RequestParams(), new AjaxHandler() {
            @Override public void onSuccess(JSONObject r) { replies.add("object"); }
            @Override public void onSuccess(JSONArray r) { replies.add("array"); }
            @Override public void onError(String r) { replies.add("error"); }
        });
        // Pumps through Host until a handler method records the reply.
        host.waitFor(url, () -> !replies.isEmpty());
        return replies.get(0);
    }

    @Test
    public void ajaxHandsEachReplyToItsMethod() {
        assertEquals("object", ask("api?get=broadcast"));
        assertEquals("array", ask("api?get=onair"));
        // An unknown resident and a non-JSON image both end in onError.
        assertEquals("error", ask("api?get=resident&id=42"));
        assertEquals("error", ask("img/logo.png"));
    }

    @Test
    public void imagesWaitWhileTheListScrollsAndLoadWhenItStops() {
        String url = Api.HOST + "img/scrolled.png";
        ImageCacheView view = new ImageCacheView(app);
        // Passing true, as while scrolling, defers the load: half a second later nothing is cached
        // under the URL-and-size key.
        Cache.getInstance().loadBitmap(url, view, true, 8, 8);
        host.pumpFor(500);
        assertNull(Cache.getBitmap(Cache.getUrlHash(url, 8, 8)));

        int[] refreshed = {0};
        PageScrolling scrolling = new PageScrolling(app);
        scrolling.setAdapter(new ArrayAdapter<String>(app, 0) {
            // Each refresh asks for the image again, with the scrolling state as it is at that
            // moment.
            @Override public void notifyDataSetChanged() {
                refreshed[0]++;
                Cache.getInstance().loadBitmap(url, view, scrolling.isScrolling(), 8, 8);
            }
        });
        // A fling only marks the list as scrolling; the adapter is not refreshed.
        scrolling.onScrollStateChanged(null, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        assertTrue(scrolling.isScrolling());
        assertEquals(0, refreshed[0]);
        // Going idle refreshes the adapter once, and this time loadBitmap runs with false, so the
        // download starts.
        scrolling.onScrollStateChanged(null, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertFalse(scrolling.isScrolling());
        assertEquals(1, refreshed[0]);
        host.waitFor("the image", () -> ((BitmapDrawable) view.getDrawable()).getBitmap() != null);
        // The view shows the very bitmap stored under the same key, not a second decode.
        assertSame(Cache.getBitmap(Cache.getUrlHash(url, 8, 8)), ((BitmapDrawable) view.getDrawable()).getBitmap());
    }
}

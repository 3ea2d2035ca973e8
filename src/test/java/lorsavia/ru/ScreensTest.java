/*
 * Robolectric tests of MainActivity's pages and the activities they open: drawer navigation and
 * titles, the on-air grid and resident screen, the TV list and video player, settings, error
 * toasts, refresh after a failed request, and the timer's format. Host runs the app and pops a
 * finished activity back to the one below, so host.top() shows which screen is current.
 */
package lorsavia.ru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.preference.ListPreference;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import ixvemex.libs3.core.WindowsParam;
import lorsavia.ru.activity.MainActivity;
import lorsavia.ru.activity.ResidentActivity;
import lorsavia.ru.activity.SettingsActivity;
import lorsavia.ru.activity.VideoActivity;
import lorsavia.ru.core.Preferences;
import lorsavia.ru.view.TimerView;
import station.StationServer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Rule
    public final Host host = new Host();

    private static void click(AdapterView<?> list, int position) {
        // Builds the row's view through the adapter, then fires the item click with its position
        // given as both position and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void drawerOpensEachPageWithItsTitle() {
        MainActivity main = host.start(0);
        ListView drawer = (ListView) main.findViewById(R.id.left_drawer);
        int[] titles = {R.string.Title_Player, R.string.Title_Live, R.string.Title_Chat, R.string.Title_TV};
        // Counting down from 3 makes every click change the page, ending back on the player.
        for (int page = 3; page >= 0; page--) {
            click(drawer, page);
            host.pump();
            assertEquals(main.getString(titles[page]), main.getActionBar().getTitle());
        }
    }

    @Test
    public void liveListsOnAirAndOpensTheResident() {
        MainActivity main = host.start(1);
        GridView grid = (GridView) main.findViewById(R.id.list);
        host.waitFor("on-air rows", () -> grid.getAdapter() != null);
        // There are four on-air rows, and row 2 has a name but an empty genre.
        assertEquals(4, grid.getAdapter().getCount());
        View row = grid.getAdapter().getView(2, null, grid);
        assertEquals("TALK BACK", text(row, R.id.name));
        assertEquals("", text(row, R.id.genre));

        click(grid, 3);
        host.pump();
        // Row 3 has no id, so clicking it leaves MainActivity on top.
        assertTrue("a row without id opens nothing", host.top() == main);

        click(grid, 1);
        host.pump();
        ResidentActivity resident = (ResidentActivity) host.top();
        assertEquals(main.getString(R.string.Title_Resident), resident.getActionBar().getTitle());
        // The resident's details load after the screen opens, so the test waits for its name.
        host.waitFor("the resident", () -> text(resident.getWindow().getDecorView(), R.id.name).equals("Mark Stone"));
    }

    @Test
    public void aPageLeftBeforeItsReplyLoadsItOnReturn() {
        MainActivity main = host.start(0);
        ListView drawer = (ListView) main.findViewById(R.id.left_drawer);
        for (int page = 1; page <= 3; page++) {
            click(drawer, page);
            // Runs the page switch now so the new fragment sends its request before the pause.
            main.getSupportFragmentManager().executePendingTransactions(); // the page asks for its rows
            // The reply arrives while the page is paused and is dropped, so resuming must ask
            // again through onResume.
            host.activities.peek().pause(); // which come while it is paused
            host.pumpFor(500);
            host.activities.peek().resume();
            AdapterView<?> list = (AdapterView<?>) main.findViewById(R.id.list);
            host.waitFor("page " + page + " on return", () -> list.getAdapter() != null);
        }
    }

    @Test
    public void unknownResidentShowsRequestError() {
        MainActivity main = host.start(1);
        // The server answers resident 42 with an error.
        main.startActivity(new Intent(main, ResidentActivity.class).putExtra("id", 42));
        host.waitFor("request_error", () -> main.getString(R.string.request_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tvListsBroadcastAndVideosAndOpensTheVideoPlayer() {
        MainActivity main = host.start(3);
        ListView list = (ListView) main.findViewById(R.id.list);
        host.waitFor("videos", () -> list.getAdapter() != null);
        // Row 0 shows the broadcast's title and row 2 a video with its time.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Morning Drive", text(list.getAdapter().getView(0, null, list), R.id.title));
        View video = list.getAdapter().getView(2, null, list);
        assertEquals("Interview with Mark Stone", text(video, R.id.title));
        assertEquals("30:30", text(video, R.id.time));

        click(list, 2);
        host.pump();
        // The video opens as a view intent without a component, which Host collects in external.
        Intent opened = host.external.get(0);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("http://radio-service.example/video/2"), opened.getData());
    }

    @Test
    public void tvRefreshButtonLoadsTheListAfterAFailedRequest() throws Exception {
        // With the server down from the start, the TV page shows the refresh button and
        // request_error.
        host.server.stop();
        MainActivity main = host.start(3);
        View refresh = main.findViewById(R.id.refresh);
        host.waitFor("refresh button", () -> refresh.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.request_error), ShadowToast.getTextOfLatestToast());

        // The stopped server is replaced by a fresh one built from the same properties file.
        host.server = new StationServer(Paths.get("stubs/station.properties"));
        host.server.start();
        refresh.performClick();
        ListView list = (ListView) main.findViewById(R.id.list);
        host.waitFor("videos", () -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        // The refresh button hides again once the list has loaded.
        assertEquals(View.GONE, refresh.getVisibility());

        // A request that fails once its page is left shows nothing
        host.server.stop();
        ListView drawer = (ListView) main.findViewById(R.id.left_drawer);
        click(drawer, 3);
        main.getSupportFragmentManager().executePendingTransactions();
        // Leaving at once means the failure arrives after the TV page is gone, so the toast count
        // must stay the same.
        click(drawer, 0);
        int toasts = ShadowToast.shownToastCount();
        host.pumpFor(500);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void liveVideoOpensItsPlayerWhichClosesOnAnError() throws Exception {
        MainActivity main = host.start(0);
        View button = main.findViewById(R.id.video);
        host.waitFor("the broadcast", () -> ((TextView) main.findViewById(R.id.player_title)).getText().toString().equals("Live with Anna Grey"));
        host.waitListening();
        // A broadcast posted with live video and its URL makes the video button appear.
        host.send("broadcast", "video_live=true&video_url=http%3A%2F%2Fradio-service.example%2Fvideo%2Flive");
        host.waitFor("the video button", () -> button.getVisibility() == View.VISIBLE);

        button.performClick();
        host.pump();
        VideoActivity video = (VideoActivity) host.top();
        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.video));
        assertEquals("http://radio-service.example/video/live", player.getVideoURIString());
        // Calling the shadow's prepared listener by hand ends loading and hides the progress.
        player.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, video.findViewById(R.id.progress).getVisibility());
        // A playback error shows error_video_play and finishes the activity, which Host pops back
        // to main.
        player.getOnErrorListener().onError(null, 1, 0);
        assertEquals(main.getString(R.string.error_video_play), ShadowToast.getTextOfLatestToast());
        host.waitFor("the player closed", () -> host.top() == main);
    }

    @Test
    public void settingsChooseTheStream() {
        MainActivity main = host.start(0);
        assertTrue(Preferences.getStreamUrl().endsWith(".aac"));
        shadowOf(main).clickMenuItem(R.id.settings);
        host.pump();
        SettingsActivity settings = (SettingsActivity) host.top();
        // Picks the preference for the current connection type, the one whose value getStreamUrl
        // is expected to return.
        ListPreference stream = (ListPreference) settings.findPreference(WindowsParam.isWifiConnected() ? "live_wifi" : "live_gsm");
        // Entry 2 of the list is the MP3 stream.
        stream.setValueIndex(2);
        assertEquals(Host.MP3_STREAM, Preferences.getStreamUrl());
    }

    @Test
    public void timerShowsMinutesAndHoursFromAnHourOn() {
        TimerView timer = (TimerView) host.start(0).findViewById(R.id.timer);
        timer.setTime(65);
        // 65 seconds is 1 minute and 5 seconds, padded to 01:05.
        assertEquals("01:05", timer.getText().toString());
        timer.setTime(3725);
        // For 3725 seconds, 3725 / 3600 gives 1 hour, 3725 / 60 % 60 gives 2 minutes and 3725 % 60
        // gives 5 seconds.
        assertEquals("1:02:05", timer.getText().toString());
    }
}

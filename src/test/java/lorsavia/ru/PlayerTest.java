/*
 * Robolectric tests of the player page and its service: play and stop from the play_pause button,
 * the playing notification with id 1, stream choice through preferences, errors, phone calls and
 * the media button. Each test starts MainActivity on page 0 and takes its PlayerFragment. State is
 * read from the button's selected flag and from the notification's text.
 */
package lorsavia.ru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import ixvemex.libs3.cache.Cache;

import lorsavia.ru.core.Preferences;
import lorsavia.ru.fragment.PlayerFragment;
import lorsavia.ru.service.PlayerService;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Rule
    public final Host host = new Host();
    private PlayerFragment player;

    @Before
    public void start() throws Exception {
        // Page 0 puts the player fragment in the content container.
        player = (PlayerFragment) host.start(0).getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private void chooseStream(String url) {
        // Both keys get the URL, so the choice holds on Wi-Fi and on a mobile network alike.
        Preferences.getPrefs().edit().putString("live_wifi", url).putString("live_gsm", url).commit();
    }

    private Notification shown() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    private String notification() {
        Notification notification = shown();
        return notification == null ? null : notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private static int callListeners(TelephonyManager telephony) {
        // Reads the shadow's private registrations map by reflection; its size counts the
        // registered phone-state listeners.
        return ((Map<?, ?>) ReflectionHelpers.getField(shadowOf(telephony), "phoneStateRegistrations")).size();
    }

    private void waitPlaying(boolean playing) {
        host.waitFor(playing ? "playing" : "stopped", () -> player.play_pause.isSelected() == playing);
    }

    @Test
    public void aacStreamPlaysCountsAndStops() throws Exception {
        // Emptying the player entry makes the artwork arrive anew after the stop, which the end of
        // the test waits for.
        Cache.removeCache("player");
        PlayerService.getPlayerInfo(app); // the service learns what is on air, its artwork too
        player.play_pause.performClick();
        waitPlaying(true);
        assertEquals(app.getString(R.string.listening), notification());
        // The timer ticking to 00:01 shows that playback is running, not only that the button
        // changed state.
        host.waitFor("a second on the timer", () -> player.timer.getText().toString().equals("00:01"));
        host.waitFor("the title", () -> shown().extras.getCharSequence(Notification.EXTRA_TITLE).toString().startsWith("Morning Drive"));

        player.play_pause.performClick();
        waitPlaying(false);
        assertNull(notification());
        // Its artwork and icon, waiting behind the live channel's poll, arrive after the stop: it stays stopped
        host.waitListening();
        host.send("broadcast", "");
        host.waitFor("the artwork", () -> Cache.getBitmap("player") != null);
        // A second of pumping gives any late update time to bring the notification back.
        host.pumpFor(1000);
        assertNull(notification());
    }

    @Test
    public void otherStreamsPlayThroughMediaPlayer() {
        // Host gives the MP3 URL media info, so MediaPlayer can prepare it.
        chooseStream(Host.MP3_STREAM);
        player.play_pause.performClick();
        waitPlaying(true);
        assertEquals(app.getString(R.string.listening), notification());
        player.play_pause.performClick();
        waitPlaying(false);
    }

    @Test
    public void aFailingStreamEndsStoppedWithErrorConnection() {
        chooseStream("http://radio-service.example/stream/none.aac");
        player.play_pause.performClick();
        host.waitFor("the error", () -> "Error connection".equals(notification()));
        waitPlaying(false);
        // With FLAG_ONGOING_EVENT cleared, the user can swipe the error notification away.
        assertEquals("the error can be dismissed", 0, shown().flags & Notification.FLAG_ONGOING_EVENT);
    }

    @Test
    public void aRingingCallStopsAndItsEndPlaysAgain() {
        player.play_pause.performClick();
        waitPlaying(true);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Ringing stops playback, and going idle again restarts it.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        waitPlaying(false);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        waitPlaying(true);
        // Restarting must not register the call listener a second time.
        assertEquals("one call listener however often it plays", 1, callListeners(telephony));
        // The playback that came back is the one the controls stop
        player.play_pause.performClick();
        waitPlaying(false);
        // Half a second more checks that nothing restarts playback after the user's stop.
        host.pumpFor(500);
        assertFalse(player.play_pause.isSelected());
        assertNull(notification());
        // The call listener is removed when the service stops.
        assertEquals("none once the service has stopped", 0, callListeners(telephony));
    }

    @Test
    public void theMediaButtonTogglesPlayback() {
        // A headset-hook key-down sent as a media button broadcast; each one flips playback.
        Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
        app.sendBroadcast(button);
        waitPlaying(true);
        app.sendBroadcast(button);
        waitPlaying(false);
    }
}

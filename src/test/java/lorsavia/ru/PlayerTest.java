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

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lorsavia.ru.core.Preferences;
import lorsavia.ru.fragment.PlayerFragment;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Rule
    public final Host host = new Host();
    private PlayerFragment player;

    @Before
    public void start() throws Exception {
        player = (PlayerFragment) host.start(0).getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private void chooseStream(String url) {
        Preferences.getPrefs().edit().putString("live_wifi", url).putString("live_gsm", url).commit();
    }

    private String notification() {
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        return notification == null ? null : notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private void waitPlaying(boolean playing) {
        host.waitFor(playing ? "playing" : "stopped", () -> player.play_pause.isSelected() == playing);
    }

    @Test
    public void aacStreamPlaysCountsAndStops() {
        player.play_pause.performClick();
        waitPlaying(true);
        assertEquals(app.getString(R.string.listening), notification());
        host.waitFor("a second on the timer", () -> player.timer.getText().toString().equals("00:01"));

        player.play_pause.performClick();
        waitPlaying(false);
        assertNull(notification());
    }

    @Test
    public void otherStreamsPlayThroughMediaPlayer() {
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
    }

    @Test
    public void aRingingCallStopsAndItsEndPlaysAgain() {
        player.play_pause.performClick();
        waitPlaying(true);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        waitPlaying(false);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        waitPlaying(true);
        // The playback that came back is the one the controls stop
        player.play_pause.performClick();
        waitPlaying(false);
        host.pumpFor(500);
        assertFalse(player.play_pause.isSelected());
        assertNull(notification());
    }

    @Test
    public void theMediaButtonTogglesPlayback() {
        Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
        app.sendBroadcast(button);
        waitPlaying(true);
        app.sendBroadcast(button);
        waitPlaying(false);
    }
}

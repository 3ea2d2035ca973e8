/*
 * Plays the station's live stream in a background service and keeps the app, the notification and
 * the lock screen in step with it. Intents carrying a "type" extra, sent by the static helpers at
 * the bottom, drive play() and stop(). A stream URL ending in ".aac" goes to AACPlayer and any
 * other URL goes to MediaPlayer; both paths converge on playerStarted() and playerStopped(). The
 * flags is_play and is_waiting are shared by all paths: play() sets both, playerStarted() clears
 * is_waiting, and playerStopped() clears both. Each state change is broadcast on
 * ACTION_RADIO_PLAYER, track info arriving on ACTION_PLAYER refreshes the notification and
 * lock-screen metadata, and a call-state listener pauses playback for phone calls and resumes it
 * afterwards.
 */
package lorsavia.ru.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.RemoteControlClient;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.spoledge.aacdecoder.AACPlayer;
import com.spoledge.aacdecoder.PlayerCallback;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import ixvemex.libs3.cache.BitmapLoadAsync;
import ixvemex.libs3.cache.Cache;
import ixvemex.libs3.core.AjaxHandler;
import ixvemex.libs3.core.Log;
import ixvemex.libs3.core.WindowsParam;

import lorsavia.ru.R;
import lorsavia.ru.activity.MainActivity;
import lorsavia.ru.core.Api;
import lorsavia.ru.core.Preferences;
import lorsavia.ru.gcm.GCMUtil;
import lorsavia.ru.lockscreen.AudioFocusHelper;
import lorsavia.ru.lockscreen.MediaButtonHelper;
import lorsavia.ru.lockscreen.MusicFocusable;
import lorsavia.ru.lockscreen.MusicIntentReceiver;
import lorsavia.ru.lockscreen.RemoteControlClientCompat;
import lorsavia.ru.lockscreen.RemoteControlHelper;
import lorsavia.ru.player.TimerState;

public class PlayerService extends Service implements PlayerCallback, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, TimerState.Listener, MusicFocusable {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * With no client bound, an idle service ends itself here; a playing one keeps running.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        if(!is_play)
            stopSelf();
        return true;
    }

    /**
     * Set when a ringing or answered call interrupts playback. It keeps playerStopped() from
     * ending the service and lets the idle call state restart play().
     */
    private boolean beforePlayerCall = false;

    private WifiLocker wifiLocker;
    private MediaPlayer mediaPlayer;
    private AACPlayer player;
    private TimerState timer;
    private NotificationManager mNotifyManager;
    private TelephonyManager telephonyManager;
    private PhoneStateListener phoneStateListener;

    /**
     * Records which engine the current stream uses, so stop() knows whether to stop AACPlayer or
     * tear down mediaPlayer.
     */
    private boolean is_aac;

    public static final String ACTION_PLAYER = "lorsavia.ru.action.PLAYER";
    public static final String ACTION_PLAYER_TICK = "lorsavia.ru.action.PLAYER_TICK";
    public static final String ACTION_RADIO_PLAYER = "lorsavia.ru.action.RADIO_PLAYER";

    public static final int TYPE_PLAY_PAUSE = 1;
    public static final int TYPE_TICK = 2;
    public static final int TYPE_STATUS = 3;
    public static final int TYPE_PLAYING = 4;
    public static final int TYPE_STOPPED = 5;
    public static final int TYPE_STOP = 6;
    public static final int TYPE_PLAY = 7;
    public static final int TYPE_UPDATE_PLAYER_INFO = 8;

    private String title;
    private String title_sign;
    private String image;
    /**
     * True from play() until playerStopped(), so it already holds while the stream is still
     * connecting.
     */
    private boolean is_play = false;
    /**
     * True while a connection or a stop is pending; play() does nothing while it holds.
     */
    private boolean is_waiting = false;
    private BroadcastReceiver mReceiver;

    @Override
    public void onCreate() {
        super.onCreate();

        Log.w("PlayerService.onCreate");

        wifiLocker = WifiLocker.create(this);

        Preferences.init(this);
        WindowsParam.init(this);

        // The service passes itself as the callback, so the library reports start, stop and errors
        // through playerStarted(), playerStopped() and playerException().
        player = new AACPlayer(this, 1500, 700);

        timer = new TimerState();
        // Timer ticks arrive in onTick() and are rebroadcast. State 1 is set while connecting or
        // stopping, 2 once playing and 0 once stopped.
        timer.setListener(this);

        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        mAudioFocusHelper = new AudioFocusHelper(getApplicationContext(), this);

        mMediaButtonReceiverComponent = new ComponentName(this, MusicIntentReceiver.class);

        mNotifyManager =  (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // The listener is built here but registered for call states only in play(), and it is
        // removed in onDestroy().
        phoneStateListener = getPhoneStateListener();

        IntentFilter intentFilter = new IntentFilter(ACTION_PLAYER);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d("PlayerService.onReceive.ACTION_PLAYER");
                // Only broadcasts carrying a title update the stored track info. The metadata is
                // pushed at once only while playing; otherwise the next playerStarted() pushes it.
                if(intent.hasExtra("title")) {
                    title = intent.getStringExtra("title");
                    title_sign = intent.getStringExtra("title_sign");
                    image = intent.getStringExtra("img");
                    if(is_play)
                        setMetadataPlayer();
                }
            }
        };
        registerReceiver(mReceiver, intentFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if(intent != null && intent.hasExtra("type")) {
            Log.w("PlayerService.onStartCommand: " + intent.getIntExtra("type", 0));
            // Known commands are dispatched here. Any other value in "type", including the tick
            // and the status reply codes, stops the service, while an intent without "type"
            // changes nothing.
            switch (intent.getIntExtra("type", 0)) {
                case TYPE_STATUS:
                    // Answers a status query with a broadcast and leaves playback unchanged.
                    sendType((is_play) ? TYPE_PLAYING : TYPE_STOPPED);
                    break;
                case TYPE_PLAY_PAUSE:
                    if(is_play)
                        stop();
                    else
                        play();
                    break;
                case TYPE_PLAY:
                    play();
                    break;
                case TYPE_STOP:
                    stop();
                    break;
                case TYPE_UPDATE_PLAYER_INFO:
                    if(is_play)
                        setMetadataPlayer();
                    break;
                default:
                    stopSelf();
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        wifiLocker.release();
        unregisterReceiver(mReceiver);
        // Stops call-state callbacks, so a call ending later cannot restart playback in a
        // destroyed service.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        Log.w("PlayerService onDestroy");
        super.onDestroy();
    }

    private void play() {
        // Guards against repeated play requests while a connection or a stop is still pending.
        if (!is_waiting) {
            wifiLocker.acquire();
            tryToGetAudioFocus();
            // Tells RealplexorService that the player now needs live updates; stop() sends the
            // matching stop.
            startService(new Intent(this, RealplexorService.class).putExtra("type", RealplexorService.TYPE_PLAYER_START));
            Log.d("play: " + Preferences.getStreamUrl());
            // The engine is chosen only by the URL suffix. For example, a URL ending in ".aac"
            // uses AACPlayer and one ending in ".mp3" uses MediaPlayer.
            if (Preferences.getStreamUrl().endsWith(".aac")) {
                player.playAsync(Preferences.getStreamUrl());
                is_aac = true;
            } else {
                is_aac = false;
                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setOnPreparedListener(this);
                    mediaPlayer.setOnCompletionListener(this);
                    mediaPlayer.setDataSource(Preferences.getStreamUrl());
                    mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
                    // Returns at once; onPrepared() later starts playback and calls
                    // playerStarted().
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    Log.e(e.getMessage(), e);
                    // On a bad data source, the Wi-Fi lock and the player are released and stop()
                    // reports the stop to RealplexorService before returning.
                    wifiLocker.release();
                    mediaPlayer.release();
                    stop();
                    return;
                }
            }
            // is_play is set before createNotification(), so the "connecting" notification is
            // marked ongoing.
            is_play = true;
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            sendType(TYPE_PLAY);
            createNotification(getString(R.string.connecting), false);
            is_waiting = true;
            timer.setState(1);
        }
    }

    private void stop() {
        // Sent even when nothing is playing, so RealplexorService drops the player's interest in
        // every case.
        startService(new Intent(this, RealplexorService.class).putExtra("type", RealplexorService.TYPE_PLAYER_STOP));
        if (is_play) {
            wifiLocker.release();
            mNotifyManager.cancel(NOTIFICATION_ID);
            // Marks the stop as pending, so play() is ignored until playerStopped() clears the
            // flag.
            is_waiting = true;
            timer.setState(1);
            // AACPlayer reports the stop through its own playerStopped() callback. MediaPlayer has
            // no such callback, so its branch calls playerStopped(1) itself after releasing the
            // player.
            if (is_aac)
                player.stop();
            else {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                playerStopped(1);
            }
        }
    }

    /**
     * Called by AACPlayer, or by onPrepared(), once audio flows. It ends the connecting phase and
     * registers for hardware media buttons before pushing metadata.
     */
    @Override
    public void playerStarted() {
        Log.d("playerStarted");
        is_play = true;
        is_waiting = false;
        createNotification(getString(R.string.listening), false);
        timer.setState(2);
        sendType(TYPE_PLAYING);

        MediaButtonHelper.registerMediaButtonEventReceiverCompat(mAudioManager, mMediaButtonReceiverComponent);

        setMetadataPlayer();
    }

    private void setMetadataPlayer() {
        // The state is chosen in two steps: playing and still connecting gives TYPE_PLAY, playing
        // gives TYPE_PLAYING, and anything else gives TYPE_STOPPED.
        sendType((is_play) ? (is_waiting) ? TYPE_PLAY : TYPE_PLAYING : TYPE_STOPPED);
        createNotification(getString(R.string.listening), false);

        Log.w("image service: " + image);
        // Default or missing art uses the bundled live icon; other art is read from the cache
        // entry "player".
        if(isDefaultImage(image))
            mDummyAlbumArt = Cache.getInstance().loadResource(R.drawable.default_icon_live);
        else {
            String img = getDownloadUrl(image);
            Log.w("get img: " + img);
            // With an empty cache the image is fetched as a square of 300 times the screen scale,
            // for example 600 by 600 pixels at scale 2.0, and this pass returns early without
            // touching the lock screen.
            if(Cache.getBitmap("player") == null) {
                // Load the artwork first, then re-enter once it is cached
                new BitmapLoadAsync(null, (int) (300 * WindowsParam.getScale()), (int) (300 * WindowsParam.getScale()), false) {
                    @Override
                    protected void onPostExecute(Bitmap bitmap) {
                        if (bitmap != null) {
                            // Replaces any older artwork under the same key, so the next pass
                            // reads this bitmap.
                            Cache.removeCache("player");
                            Cache.addBitmap("player", bitmap);
                            if (is_play)
                                setMetadataPlayer();
                        }
                    }
                }.execute(img);
                return;
            }
            mDummyAlbumArt = Cache.getBitmap("player");
        }

        // The remote-control client is created and registered once, then reused. Its media-button
        // intent targets MusicIntentReceiver.
        if(mRemoteControlClientCompat == null) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
            intent.setComponent(mMediaButtonReceiverComponent);
            mRemoteControlClientCompat = new RemoteControlClientCompat(PendingIntent.getBroadcast(this,0, intent, 0));

            RemoteControlHelper.registerRemoteControlClient(mAudioManager, mRemoteControlClientCompat);
        }

        mRemoteControlClientCompat.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
        // Artist carries title. The track title falls back to title when title_sign is the literal
        // string "null", and duration 0 is sent for the live stream.
        mRemoteControlClientCompat.editMetadata(true)
                        .putString(MediaMetadataRetriever.METADATA_KEY_ARTIST, title)
                        .putString(MediaMetadataRetriever.METADATA_KEY_ALBUM, "Revolution Radio")
                        .putString(MediaMetadataRetriever.METADATA_KEY_TITLE, ((title_sign != null && title_sign.equals("null")) ? title : title_sign))
                        .putLong(MediaMetadataRetriever.METADATA_KEY_DURATION, 0)
                        .putBitmap(RemoteControlClientCompat.MetadataEditorCompat.METADATA_KEY_ARTWORK, mDummyAlbumArt)
                .apply();
    }

    /**
     * Fires only on the MediaPlayer path, after prepareAsync() completes.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        playerStarted();
    }

    @Override
    public void playerPCMFeedBuffer(boolean isPlaying, int audioBufferSizeMs, int audioBufferCapacityMs) {

    }

    /**
     * Common end of stopping: clears both flags, releases the Wi-Fi lock, removes the
     * notification, reports TYPE_STOPPED and resets the timer.
     */
    @Override
    public void playerStopped(int perf) {
        Log.d("playerStopped");
        is_play = false;
        is_waiting = false;
        wifiLocker.release();
        mNotifyManager.cancel(NOTIFICATION_ID);
        sendType(TYPE_STOPPED);
        timer.setState(0);
        if (mRemoteControlClientCompat != null)
            mRemoteControlClientCompat.setPlaybackState(RemoteControlClient.PLAYSTATE_STOPPED);
        // A call holds playback: this service plays again when it ends
        if (!beforePlayerCall)
            stopSelf();
    }

    /**
     * Reached on stream errors. playerStopped() clears is_play first, so the error notification is
     * not ongoing and can be dismissed, and the service ends even when a call has set
     * beforePlayerCall.
     */
    @Override
    public void playerException(Throwable t) {
        Log.d("playerException: " + t.toString());
        playerStopped(1);
        createNotification("Error connection", true);
        if(mRemoteControlClientCompat != null)
            mRemoteControlClientCompat.setPlaybackState(RemoteControlClient.PLAYSTATE_STOPPED);
        stopSelf();
    }

    @Override
    public void playerMetadata(String key, String value) {

    }

    @Override
    public void playerAudioTrackCreated(AudioTrack audioTrack) {

    }

    /**
     * The end of a MediaPlayer stream is handled like a user stop.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        stop();
    }

    /**
     * These fields serve audio focus, media buttons and lock-screen artwork. mDummyAlbumArt holds
     * the bitmap last chosen by setMetadataPlayer().
     */
    AudioManager mAudioManager;
    private AudioFocusHelper mAudioFocusHelper = null;
    private ComponentName mMediaButtonReceiverComponent;
    private Bitmap mDummyAlbumArt;

    /**
     * Created lazily in setMetadataPlayer() and null until then, which is why the stop paths check
     * it.
     */
    RemoteControlClientCompat mRemoteControlClientCompat;

    /**
     * Forwards each timer tick on its own action, with the elapsed seconds in "sec".
     */
    @Override
    public void onTick(int sec) {
        sendBroadcast(new Intent(ACTION_PLAYER_TICK).putExtra("sec", sec).putExtra("type", TYPE_TICK));
    }

    /**
     * Receivers of ACTION_RADIO_PLAYER tell the states apart by "type", for example TYPE_PLAYING
     * or TYPE_STOPPED.
     */
    public void sendType(int type) {
        sendBroadcast(new Intent(ACTION_RADIO_PLAYER).putExtra("type", type));
    }

    /**
     * Focus is requested in play(), but both focus callbacks below are empty, so focus changes do
     * not alter playback.
     */
    void tryToGetAudioFocus() {
        if (mAudioFocusHelper != null)
            mAudioFocusHelper.requestFocus();
    }

    @Override
    public void onGainedAudioFocus() {

    }

    @Override
    public void onLostAudioFocus(boolean canDuck) {

    }

    /**
     * A single fixed id means each createNotification() call replaces the previous notification
     * instead of adding another.
     */
    private static final int NOTIFICATION_ID = 1;
    private void createNotification(String message, boolean is_vibrate) {
        Intent intent = new Intent(this, MainActivity.class);
        // Tapping the notification opens MainActivity with page 0.
        intent.putExtra("page", 0);

        final Notification.Builder notice = new Notification.Builder(this);
        notice.setSmallIcon(R.drawable.ic_notification);
        notice.setContentTitle(getTitle());
        notice.setContentText(message);
        notice.setContentIntent(PendingIntent.getActivity(this, 0, intent, 0));
        // Ongoing only while is_play holds, so stopped or error notifications can be swiped away.
        notice.setOngoing(is_play);
        // The pattern waits 0 ms, vibrates 300 ms, pauses 200 ms, then vibrates 300 ms again.
        if(is_vibrate)
            notice.setVibrate(new long[] {0, 300, 200, 300});

        // The large icon comes from a cached thumbnail of 60 times the screen scale, keyed by the
        // URL hash. When it is missing, it is loaded in the background and the notification is
        // posted again with it, but only if still playing.
        if(!isDefaultImage(image)) {
            Bitmap bitmap = Cache.getBitmap(Cache.getUrlHash(image, (int) (60 * WindowsParam.getScale()), (int) (60 * WindowsParam.getScale())));
            if (bitmap != null) {
                notice.setLargeIcon(bitmap);
            }else{
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        new BitmapLoadAsync(null, (int) (60 * WindowsParam.getScale()), (int) (60 * WindowsParam.getScale()), false) {
                            @Override
                            protected void onPostExecute(Bitmap bitmap) {
                                // Updates the same builder, so the repost keeps the title and
                                // message of this call.
                                notice.setLargeIcon(bitmap);
                                if (is_play)
                                    mNotifyManager.notify(NOTIFICATION_ID, notice.getNotification());
                            }
                        }.execute(image);
                        return null;
                    }
                }.execute();
            }
        }else
            notice.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.default_icon_live));

        mNotifyManager.notify(NOTIFICATION_ID, notice.getNotification());
    }

    /**
     * Both ringing and answered calls pause a playing stream. Returning to idle restarts it only
     * if a call did the pausing and nothing is playing.
     */
    private PhoneStateListener getPhoneStateListener() {
        return new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                switch (state) {
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        Log.d("CALL_STATE_OFFHOOK, player: " + is_play);
                        if(is_play) {
                            beforePlayerCall = true;
                            stop();
                        }
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        Log.d("CALL_STATE_RINGING");
                        if(is_play) {
                            beforePlayerCall = true;
                            stop();
                        }
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        Log.d("CALL_STATE_IDLE");
                        if(beforePlayerCall && !is_play) {
                            beforePlayerCall = false;
                            play();
                        }
                        break;
                    default:
                }
            }
        };
    }

    /**
     * Fetches the current broadcast from the "broadcast" API and hands it to GCMUtil.onMessage()
     * in the same shape RealplexorService uses for player updates, with "type" as the string "1".
     * Any missing field throws JSONException, which is logged, and nothing is passed on.
     */
    public static void getPlayerInfo(final Context context) {
        Api.get("broadcast", new AjaxHandler() {
            @Override
            public void onSuccess(JSONObject r) {
                super.onSuccess(r);
                try {

                    Intent intent = new Intent();
                    intent.putExtra("type", String.valueOf(1));
                    intent.putExtra("title", r.getString("title"));
                    intent.putExtra("title_sign", r.getString("title_sign"));
                    intent.putExtra("img", r.getString("img"));
                    intent.putExtra("video_live", r.getBoolean("video_live"));
                    intent.putExtra("video_url", r.getString("video_url"));

                    GCMUtil.onMessage(context, intent);

                } catch (JSONException e) {
                    Log.e(e.getMessage(), e);
                }
            }
        });
    }

    /**
     * Each helper starts the service with one command; startService() creates the service first if
     * needed. TYPE_STATUS is answered with a broadcast.
     */
    public static void getStatus(Context context) {
        context.startService(new Intent(context, PlayerService.class).putExtra("type", PlayerService.TYPE_STATUS));
    }

    public static void play_pause(Context context) {
        context.startService(new Intent(context, PlayerService.class).putExtra("type", PlayerService.TYPE_PLAY_PAUSE));
    }

    public static void play(Context context) {
        context.startService(new Intent(context, PlayerService.class).putExtra("type", PlayerService.TYPE_PLAY));
    }

    public static void stop(Context context) {
        context.startService(new Intent(context, PlayerService.class).putExtra("type", PlayerService.TYPE_STOP));
    }

    /**
     * Treats null, the literal string "null" and the site's default picture, compared
     * case-insensitively, as no artwork.
     */
    public static boolean isDefaultImage(String img){
        return img == null || img.equals("null") || img.equalsIgnoreCase("http://lorsavia.ru/img/default.jpg");
    }

    /**
     * On Wi-Fi, with getScreenSize() above 1 and a URL from the site's own host, every ".min" is
     * removed, so "a.min.jpg" becomes "a.jpg". Otherwise the URL is returned unchanged. The caller
     * must pass a non-null URL.
     */
    public static String getDownloadUrl(String img){
        if(WindowsParam.isWifiConnected() && WindowsParam.getScreenSize() > 1 && img.startsWith("http://lorsavia.ru")) {
            Log.d("get normal image: " + img.replace(".min", ""));
            img = img.replace(".min", "");
        }
        return img;
    }

    /**
     * Gives "title - title_sign", or only title_sign when title is null or "null"; for example,
     * "A" and "B" give "A - B".
     */
    public String getTitle(){
        return (title == null || title.equals("null") ? "" : title + " - ") + title_sign;
    }
}

/*
 * Keeps a long-poll request open to the site's listen endpoint while any of four clients (the app,
 * a widget, the player or the chat) has announced interest with a start command. onStartCommand()
 * updates the interest flags and starts one AsyncTask poll when none is running. The poll's JSON
 * reply is split into chat and player messages for GCMUtil.onMessage(). After each round the
 * service stops itself if no interest remains; otherwise it schedules a restart, after 1 second
 * following a good reply or after 30 seconds following a failure. The field ids carries the last
 * id the server returned for the room into the next request.
 */
package lorsavia.ru.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.IBinder;

import java.net.SocketTimeoutException;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvemex.libs3.core.Log;
import ixvemex.libs3.core.WindowsParam;

import lorsavia.ru.gcm.GCMUtil;

public class RealplexorService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        Log.w("RealplexorService.onCreate");
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("RealplexorService.onBind");
        return null;
    }

    @Override
    public void onDestroy() {
        Log.w("RealplexorService.onDestroy");
        super.onDestroy();
    }

    /**
     * Commands come in start/stop pairs, one pair per client; each command sets or clears that
     * client's flag.
     */
    public static final int TYPE_APP_START = 1;
    public static final int TYPE_APP_STOP = 2;
    public static final int TYPE_WIDGET_START = 3;
    public static final int TYPE_WIDGET_STOP = 4;
    public static final int TYPE_PLAYER_START = 5;
    public static final int TYPE_PLAYER_STOP = 6;
    public static final int TYPE_CHAT_START = 7;
    public static final int TYPE_CHAT_STOP = 8;

    private final String room = "room";
    /**
     * Null until the first good reply. Afterwards it prefixes the identifier: ids "42" gives
     * identifier "42:rev_room".
     */
    private String ids = null;
    private final String TAG = "RealplexorService";
    private boolean is_app_started = false;
    private boolean is_widget_started = false;
    private boolean is_player_started = false;
    private boolean is_chat_started = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.w("RealplexorService.onStartCommand");
        // An intent without "type", as sent by start(), changes no flag and only re-runs the check
        // below; unknown types are ignored the same way.
        if(intent != null && intent.hasExtra("type")){
            switch (intent.getIntExtra("type", 0)) {
                case TYPE_APP_START:
                    is_app_started = true;
                    break;
                case TYPE_APP_STOP:
                    is_app_started = false;
                    break;
                case TYPE_WIDGET_START:
                    is_widget_started = true;
                    break;
                case TYPE_WIDGET_STOP:
                    is_widget_started = false;
                    break;
                case TYPE_PLAYER_START:
                    is_player_started = true;
                    break;
                case TYPE_PLAYER_STOP:
                    is_player_started = false;
                    break;
                case TYPE_CHAT_START:
                    is_chat_started = true;
                    break;
                case TYPE_CHAT_STOP:
                    is_chat_started = false;
                    break;
            }
        }
        // A new poll is started only while interest remains and no task is held in listen.
        if(isNeeded() && listen == null) {
            setListen();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    // The app, a widget, the player or the chat still wants the live channel
    private boolean isNeeded() {
        return is_app_started || is_widget_started || is_player_started || is_chat_started;
    }

    /**
     * The current poll task, or null when idle; it is cleared at the end of each round.
     */
    private AsyncTask listen;

    private void setListen() {
        listen = new AsyncTask<Void, Void, JSONArray>() {
            @Override
            protected JSONArray doInBackground(Void... params) {
                try {
                    // With no network, the request is skipped and the task falls through to the
                    // 30-second retry.
                    if (WindowsParam.internetIsAvailable(true)) {
                        String v = "none";
                        try {
                            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                            // The version name goes into the User-Agent after "RevAndroid ver ";
                            // it stays "none" if the package lookup fails.
                            v = pInfo.versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        String url = "http://lorsavia.ru/listen?identifier=";
                        if (ids != null)
                            url += ids + ":";
                        // The current time in milliseconds makes each request URL differ.
                        url += "rev_room&ncrnd=" + new Date().getTime();

                        Log.d("RealplexorService GET: " + url);
                        HttpGet get = new HttpGet(url);

                        HttpParams httpParameters = new BasicHttpParams();
                        // Connect timeout is 30 s and read timeout is 300000 ms (5 minutes), so
                        // the server may hold the request open that long.
                        HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
                        HttpConnectionParams.setSoTimeout(httpParameters, 300000);
                        get.setParams(httpParameters);

                        get.setHeader("User-Agent", "RevAndroid" + " " + "ver" + " " + v);

                        HttpClient client = new DefaultHttpClient(httpParameters);
                        BasicHttpResponse responseGet = (BasicHttpResponse) client.execute(get);
                        Log.w("StatusLine: " + responseGet.getStatusLine().getStatusCode());
                        HttpEntity resEntityGet = responseGet.getEntity();
                        // A 504 reply or an absent body counts as no data and leads to the
                        // 30-second retry.
                        if (resEntityGet != null && responseGet.getStatusLine().getStatusCode() != 504) {
                            String response = EntityUtils.toString(resEntityGet);
                            // Returns straight to onPostExecute() without clearing listen; that
                            // method schedules the next round.
                            return new JSONArray(response);
                        }
                    }
                } catch (SocketTimeoutException e){
                    Log.e("SocketTimeoutException", e);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("RealplexorService: ", e);
                }

                // On this path listen is cleared on the worker thread, so the restart can open a
                // new poll.
                listen = null;
                if(!isNeeded())
                    stopSelf();
                else
                    start_waited(30);
                return null;
            }

            @Override
            protected void onPostExecute(JSONArray json) {
                RealplexorService.this.onPostExecute(json);
            }
        }.execute();
    }

    /**
     * Runs on the main thread. A null response means the worker already handled the failure, so
     * only listen is cleared.
     */
    private void onPostExecute(JSONArray response) {
        if (response != null) {
            try {
                // Only the first element is read. It must carry "data" and "ids.rev_room";
                // otherwise JSONException leads to a 30-second retry.
                JSONObject r = response.getJSONObject(0);
                JSONObject data = r.getJSONObject("data");
                ids = r.getJSONObject("ids").getString("rev_room");
                Log.d("RealplexorService data: " + data);
                // Chat goes first, so if the player part then throws, the chat message has already
                // been delivered.
                sendChatMessage(data);
                sendPlayerMessage(data);

                if(listen != null && !listen.isCancelled())
                    listen.cancel(true);
                listen = null;

                // While interest remains, the next poll starts 1 second after a good reply.
                if (!isNeeded())
                    stopSelf();
                else
                    start_waited(1);

            } catch (JSONException e) {
                Log.e(e.getMessage(), e);
                if (!isNeeded())
                    stopSelf();
                else
                    start_waited(30);
            }
        }
        listen = null;
    }

    // Restarts the service after the given number of seconds
    private void start_waited(final int seconds) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits on the runnable's own monitor, which nothing notifies, so wait()
                    // simply times out (30 becomes 30000 ms); start() then sends an intent without
                    // a type.
                    synchronized (this) {
                        wait(seconds * 1000);
                        start();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Re-enters onStartCommand() with no type, which opens a new poll only if the service is still
     * needed and idle.
     */
    private void start() {
        startService(new Intent(this, RealplexorService.class));
    }

    private void sendChatMessage(JSONObject r) throws JSONException {
        // Messages that carry a "radio" key are skipped. Others go out as type "2", together with
        // whether the chat client is currently registered.
        if (r.has("message") && !r.getJSONObject("message").has("radio")) {
            JSONObject message = r.getJSONObject("message");

            Intent intent = new Intent();
            intent.putExtra("type", String.valueOf(2));
            intent.putExtra("name", message.getString("name"));
            intent.putExtra("message", message.getString("message"));
            intent.putExtra("img", message.getString("img"));
            intent.putExtra("user_id", message.getInt("user_id"));
            intent.putExtra("is_chat_active", is_chat_started);

            GCMUtil.onMessage(this, intent);
        }
    }

    /**
     * Sends type "1" only when "player" or "video_live" is present. Each part adds its own extras,
     * so one may arrive without the other.
     */
    private void sendPlayerMessage(JSONObject r) throws JSONException {
        Intent intent = new Intent();
        intent.putExtra("type", String.valueOf(1));
        if (r.has("player")) {
            JSONObject player = r.getJSONObject("player");
            intent.putExtra("title", player.getString("title"));
            intent.putExtra("title_sign", player.getString("title_sign"));
            intent.putExtra("img", player.getString("img"));
        }
        if (r.has("video_live")) {
            intent.putExtra("video_live", r.getJSONObject("video_live").getBoolean("is_live"));
            intent.putExtra("video_url", r.getJSONObject("video_live").getString("video_url"));
        }
        if (r.has("player") || r.has("video_live")) {
            GCMUtil.onMessage(this, intent);
        }
    }
}

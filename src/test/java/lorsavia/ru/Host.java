package lorsavia.ru;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import lorsavia.ru.activity.MainActivity;
import lorsavia.ru.core.Api;
import lorsavia.ru.core.Me;
import station.StationServer;

/**
 * The host's part that Robolectric leaves out, shared by the tests and the start: the station's server
 * stand-in runs, every service the app starts runs (one instance a class, its onStartCommand with the
 * intent), every activity of the app it opens is created on top (its result goes back to the one that
 * asked for it), and the main looper keeps running in step with real time.
 */
public class Host extends ExternalResource {
    /**
     * MediaInfo for this url is registered in before(), so MediaPlayer can prepare it.
     */
    public static final String MP3_STREAM = "http://radio-service.example/stream/128.mp3";

    /**
     * Public and not final, so a test can stop it and put a new server in its place.
     */
    public StationServer server = new StationServer(Paths.get("stubs/station.properties"));
    /** Another listener of the station, with its own cookies */
    private final HttpClient listener = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
    public final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    public final List<Intent> external = new ArrayList<>();
    private final Map<Class<?>, Service> services = new HashMap<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private int startId;

    @Override
    protected void before() throws Exception {
        server.start();
        // Me.id is static and outlives each test, so it is reset here.
        Me.id = -1; // a fresh start of the app: nobody is signed in yet
        // The device plays the MP3 stream: MediaPlayer knows its media
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MP3_STREAM), new ShadowMediaPlayer.MediaInfo(86400000, 200));
    }

    public MainActivity start(int page) {
        open(MainActivity.class, new Intent(app, MainActivity.class).putExtra("page", page));
        // One pump lets the first requests and the services it starts get going.
        pump();
        return (MainActivity) top();
    }

    public Activity top() {
        // Activities are pushed at the head, so peek is the top.
        return activities.peek().get();
    }

    /** Lets the app run for a moment: the looper, the services and the activities it asked for. */
    public void pump() {
        try {
            // The sleep gives network threads real time, and idleFor moves the looper clock by the
            // same 20 ms, so delayed posts keep pace.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        // Services that stopped themselves are destroyed and forgotten, so a later start creates a
        // fresh one.
        services.values().removeIf(service -> {
            boolean stopped = shadowOf(service).isStoppedBySelf();
            if (stopped) service.onDestroy();
            return stopped;
        });
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            Class<? extends Service> cls = load(intent).asSubclass(Service.class);
            // Keeps one instance per class: onCreate runs once, and startId rises with every
            // start.
            if (!services.containsKey(cls)) services.put(cls, Robolectric.buildService(cls, intent).create().get());
            services.get(cls).onStartCommand(intent, 0, ++startId);
        }
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            // An intent without a component is recorded for assertions, not opened.
            if (intent.getComponent() == null) external.add(intent);
            // MainActivity is singleTop: on top it gets the intent
            else if (load(intent) == MainActivity.class && top() instanceof MainActivity) activities.peek().newIntent(intent);
            else open(load(intent).asSubclass(Activity.class), intent);
        }
        // At most one finished activity is closed per pump, and the bottom one is never popped.
        if (activities.size() > 1 && top().isFinishing()) {
            ActivityController<? extends Activity> done = activities.pop();
            done.pause().stop().destroy();
            ShadowActivity child = shadowOf(done.get());
            // The result goes to the activity now on top, with the intent that opened the child.
            shadowOf(top()).receiveResult(done.getIntent(), child.getResultCode(), child.getResultIntent());
            activities.peek().restart().start().resume();
        }
    }

    /** Pumps until the condition holds, failing after 20 seconds. */
    public void waitFor(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time. The condition is checked before each pump, so a
        // condition that already holds returns at once.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            pump();
        }
    }

    /** Waits until the app listens to the station's live channel: what is published then reaches it. */
    public void waitListening() {
        waitFor("the live channel", () -> server.listening() > 0);
    }

    public void pumpFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) pump();
    }

    /** The other listener's request to the station: a GET, or a POST of the form when there is one. */
    public String send(String path, String form) throws Exception {
        // The path is relative to Api.HOST.
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(Api.HOST + path));
        if (form != null) request.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form));
        return listener.send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    @Override
    protected void after() {
        server.stop();
    }

    private void open(Class<? extends Activity> cls, Intent intent) {
        // The current top is paused and stopped before the next one is set up, in the order a
        // device uses.
        if (!activities.isEmpty()) activities.peek().pause().stop();
        activities.push(Robolectric.buildActivity(cls, intent).setup());
    }

    private static Class<?> load(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}

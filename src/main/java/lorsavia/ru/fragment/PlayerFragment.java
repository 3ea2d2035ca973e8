/*
 * Drives the player screen for PlayerService: title, artist, cover image, play/pause button, timer
 * and video button. onActivityCreated registers three receivers. "PLAYER" broadcasts carry the
 * description and video state. "RADIO_PLAYER" and "PLAYER_TICK" broadcasts both go to
 * onBroadcastReceive, which switches on an int "type". The last description and video state are
 * cached as JSONObjects, saved across recreation and replayed in onResume. When nothing is cached,
 * onResume asks the service for player info instead. All three receivers are unregistered in
 * onDestroyView.
 */
package lorsavia.ru.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import ixvemex.libs3.cache.Cache;
import ixvemex.libs3.cache.ImageCacheView;
import ixvemex.libs3.core.Log;

import lorsavia.ru.R;
import lorsavia.ru.activity.VideoActivity;
import lorsavia.ru.service.PlayerService;
import lorsavia.ru.view.TimerView;

public class PlayerFragment extends Fragment implements View.OnClickListener {

    public TextView title, artist;
    public ImageCacheView image;
    public Button play_pause;
    public View progress, video;
    public TimerView timer;

    /**
     * Caches rebuilt by setDescription and setVideoButton; they always mirror the last values
     * shown and are what onSaveInstanceState stores.
     */
    private JSONObject broadcast, video_json;
    private BroadcastReceiver mReceiver, mRadioReceiver, mTickReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.player, null);
        title = (TextView)view.findViewById(R.id.player_title);
        artist = (TextView)view.findViewById(R.id.player_artist);
        image = (ImageCacheView)view.findViewById(R.id.image);
        play_pause = (Button)view.findViewById(R.id.play_pause);
        timer = (TimerView)view.findViewById(R.id.timer);
        progress = view.findViewById(R.id.progress);
        video = view.findViewById(R.id.video);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both caches are restored only when a saved "broadcast" string exists; a parse failure is
        // just logged.
        if (savedInstanceState != null && savedInstanceState.getString("broadcast") != null) {
            try {
                broadcast = new JSONObject(savedInstanceState.getString("broadcast"));
                video_json = new JSONObject(savedInstanceState.getString("video_json"));
            } catch (JSONException e) { Log.e(e.getMessage(), e); }
        }

        getActivity().getActionBar().setTitle(R.string.Title_Player);
        play_pause.setOnClickListener(this);
        IntentFilter intentFilter = new IntentFilter("lorsavia.ru.action.PLAYER");
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The description is updated only when the intent has a title. The video button is
                // updated on every PLAYER broadcast, and a missing video_live reads as false,
                // which hides it.
                if (intent.hasExtra("title")) setDescription(intent.getStringExtra("title"), intent.getStringExtra("title_sign"), intent.getStringExtra("img"));
                setVideoButton(intent.getBooleanExtra("video_live", false), intent.getStringExtra("video_url"));
            }
        };
        getActivity().registerReceiver(mReceiver, intentFilter);

        IntentFilter radioFilter = new IntentFilter("lorsavia.ru.action.RADIO_PLAYER");
        mRadioReceiver = new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) { onBroadcastReceive(context, intent); }
        };
        getActivity().registerReceiver(mRadioReceiver, radioFilter);

        IntentFilter tickFilter = new IntentFilter("lorsavia.ru.action.PLAYER_TICK");
        mTickReceiver = new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {onBroadcastReceive(context, intent); }
        };
        getActivity().registerReceiver(mTickReceiver, tickFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("player onResume");

        // Status is requested on every resume, whether or not a description is cached.
        PlayerService.getStatus(getActivity());
        if (broadcast == null) getPage();
        else {
            try {
                setDescription(broadcast.getString("title"), broadcast.getString("title_sign"), broadcast.getString("img"));
                // Video state is replayed only when both keys are present.
                if (video_json != null && video_json.has("video_live") && video_json.has("video_url"))
                    setVideoButton(video_json.getBoolean("video_live"), video_json.getString("video_url"));
            } catch (JSONException e) { Log.e(e.getMessage(), e); }
        }
    }

    @Override
    public void onDestroyView() {
        // These three calls must match the three registrations in onActivityCreated; they run
        // before super.onDestroyView.
        getActivity().unregisterReceiver(mReceiver);
        getActivity().unregisterReceiver(mRadioReceiver);
        getActivity().unregisterReceiver(mTickReceiver);
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes only when the bundle does not already hold a broadcast and a description has been
        // shown.
        if (outState.getString("broadcast") == null && broadcast != null) {
            outState.putString("broadcast", broadcast.toString());
            outState.putString("video_json", video_json.toString());
        }
    }

    private void getPage() {
        // The loading text stays until a description arrives through setDescription.
        artist.setText("");
        title.setText(R.string.loading);
        PlayerService.getPlayerInfo(getActivity());
    }

    private void setDescription(String description, String title_sign, String img) {
        try {
            // Rebuilt from scratch on each call, so the cache always matches what is displayed.
            broadcast = new JSONObject();
            broadcast.put("title", description);
            broadcast.put("title_sign", title_sign);
            broadcast.put("img", img);
        } catch (JSONException e) { e.printStackTrace(); }

        // The literal "null" means there is no second line. For description "Morning show" and
        // title_sign "Guest", artist shows "Morning show" and title shows "Guest". For title_sign
        // "null", artist is empty and title shows "Morning show".
        if (!title_sign.equals("null")) {
            artist.setText(description);
            title.setText(title_sign);
        } else {
            artist.setText("");
            title.setText(description);
        }

        // Passes the view's width as both dimensions, so the image is requested square. The
        // bundled default icon is loaded only while the fragment is attached.
        if (!PlayerService.isDefaultImage(img)) Cache.getInstance().loadBitmap(PlayerService.getDownloadUrl(img), image, false, image.getWidth(), image.getWidth());
        else if (isAdded()) Cache.getInstance().loadResource(R.drawable.default_icon_live, image);
    }

    private void setVideoButton(boolean video_live, final String url) {
        try {
            video_json = new JSONObject();
            video_json.put("video_live", video_live);
            video_json.put("video_url", url);
        } catch (JSONException e) { e.printStackTrace(); }

        if (video_live) {
            video.setVisibility(View.VISIBLE);
            // The listener is replaced on each call, so a tap always opens the latest url.
            video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { startActivity(new Intent(getActivity(), VideoActivity.class).putExtra("url", url)); }
            });
        } else video.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_pause:
                PlayerService.play_pause(getActivity());
                break;
        }
    }

    private void onBroadcastReceive(Context context, Intent intent) {
        // Intents without a type read as 0; values that match none of the four cases are ignored.
        switch (intent.getIntExtra("type", 0)) {
            case PlayerService.TYPE_PLAYING:
                // PLAYING and STOPPED share one background and differ only in the selected state;
                // PLAY puts the preloader animation there until one of them restores it.
                play_pause.setSelected(true);
                play_pause.setBackgroundResource(R.drawable.bg_button_play);
                break;
            case PlayerService.TYPE_STOPPED:
                play_pause.setSelected(false);
                play_pause.setBackgroundResource(R.drawable.bg_button_play);
                break;
            case PlayerService.TYPE_TICK:
                timer.setTime(intent.getIntExtra("sec", 0));
                break;
            case PlayerService.TYPE_PLAY:
                play_pause.setBackgroundResource(R.drawable.preloader);
                // The cast relies on the preloader drawable being an AnimationDrawable; start() is
                // needed for it to animate.
                AnimationDrawable startAnimation = (AnimationDrawable)play_pause.getBackground();
                startAnimation.start();
                break;
        }
    }
}

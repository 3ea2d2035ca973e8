/*
 * Plays the video at the "url" extra in a VideoView. The progress view stays visible until the
 * player is prepared, and any playback error shows a toast and closes the activity.
 */
package lorsavia.ru.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import lorsavia.ru.R;

public class VideoActivity extends Activity implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    private View progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video);
        progress = findViewById(R.id.progress);
        VideoView video = (VideoView)findViewById(R.id.video);
        video.setOnPreparedListener(this);
        video.setOnErrorListener(this);
        video.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        // start may come before preparation; VideoView begins playing once it is prepared.
        video.start();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        progress.setVisibility(View.GONE);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Toast.makeText(this, R.string.error_video_play, Toast.LENGTH_LONG).show();
        finish();
        // Returning true marks the error handled, so VideoView shows no error dialog of its own
        // and no completion callback follows.
        return true;
    }
}

/*
 * Plays one audio file with a MediaPlayer that initView prepares. Play and pause swap the two
 * buttons and start or stop a handler tick that refreshes the seek bar and the current time every
 * 500 ms while playing. Seek bar drags and the ten-second back and forward buttons all go through
 * seekTo, which clamps the target to the file's length. onDestroy drops the tick and releases the
 * player.
 */
package io.github.obledor;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import io.github.obledor.databinding.FpActivityAudioPreviewBinding;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Plays the audio file at filePath: play/pause, seek bar, 10 s back and forward, name and times.
 */
public class AudioPreviewActivity extends FilePreviewActivity {
    static final int STEP_MS = 10_000;
    private FpActivityAudioPreviewBinding binding;
    private final MediaPlayer player = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself only while the player is playing, so a pause or the end of the track stops
     * the updates.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            showProgress();
            if (player.isPlaying()) handler.postDelayed(this, 500);
        }
    };

    @Override
    public ViewBinding getBinding() {
        // Stores the binding in the field because the base onCreate calls this method first, and
        // getToolBar and initView rely on the field afterwards.
        return binding = FpActivityAudioPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public Toolbar getToolBar() {
        return binding.toolBar;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.audio_preview);
    }

    @Override
    public void initView() {
        super.initView();
        binding.tvAudioName.setText(new File(filePath).getName());
        try {
            player.setDataSource(filePath);
            // prepare is synchronous, so the duration is known for the seek bar below; on failure
            // the name view shows the error and the duration setup is skipped.
            player.prepare();
        } catch (IOException | RuntimeException e) {
            binding.tvAudioName.setText(e.getMessage());
            return;
        }
        binding.seekBar.setMax(player.getDuration());
        binding.tvTotalDuration.setText(format(player.getDuration()));
        // When the track ends, the play button comes back and the tick stops.
        player.setOnCompletionListener(mp -> showPlaying(false));
        player.setOnSeekCompleteListener(mp -> showProgress());
        showProgress();
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        binding.ivPlay.setOnClickListener(v -> {
            player.start();
            showPlaying(true);
        });
        binding.ivPause.setOnClickListener(v -> {
            player.pause();
            showPlaying(false);
        });
        binding.ivPlayBack.setOnClickListener(v -> seekTo(player.getCurrentPosition() - STEP_MS));
        binding.ivPlayFast.setOnClickListener(v -> seekTo(player.getCurrentPosition() + STEP_MS));
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the tick's own setProgress calls arrive with fromUser
                // false and are ignored.
                if (fromUser) seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void seekTo(int ms) {
        // Clamped to the range from 0 to the duration: at 5 s, the back button asks for -5000 ms
        // and seeks to 0.
        player.seekTo(Math.max(0, Math.min(ms, player.getDuration())));
        showProgress();
    }

    private void showPlaying(boolean playing) {
        binding.ivPlay.setVisibility(playing ? View.GONE : View.VISIBLE);
        binding.ivPause.setVisibility(playing ? View.VISIBLE : View.GONE);
        handler.removeCallbacks(ticker);
        if (playing) handler.post(ticker);
    }

    private void showProgress() {
        binding.seekBar.setProgress(player.getCurrentPosition());
        binding.tvCurrentTime.setText(format(player.getCurrentPosition()));
    }

    static String format(int ms) {
        // Minutes do not wrap at an hour: 3723000 ms shows as 62:03.
        return String.format(Locale.ROOT, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    @Override
    protected void onDestroy() {
        // The tick is removed before release so a pending run cannot query a released player.
        handler.removeCallbacks(ticker);
        player.release();
        super.onDestroy();
    }
}

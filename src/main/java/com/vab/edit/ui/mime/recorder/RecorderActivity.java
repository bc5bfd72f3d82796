/*
 * Records mono 16-bit microphone audio at 44100 Hz and saves it as a WAV file. The button toggles
 * between start and stop. start opens an AudioRecord and runs a reader thread that copies chunks
 * into a growing ShortBuffer through append, while the chronometer shows the elapsed time. stop
 * clears the flag, joins the thread, releases the recorder and writes the buffered samples under
 * EditActivity.resultsDir.
 */
package com.vab.edit.ui.mime.recorder;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vab.edit.ui.mime.EditActivity;
import com.vab.edit.ui.mime.Wav;

import java.io.File;
import java.io.IOException;
import java.nio.ShortBuffer;

/**
 * Records the microphone with AudioRecord into a WAV file in the results folder.
 */
public class RecorderActivity extends AppCompatActivity {
    static final int RATE = 44100;
    private Button button;
    private Chronometer time;
    private TextView result;
    private AudioRecord record;
    private Thread reader;
    /**
     * Written on the main thread and polled by the reader thread's loop, which is why it is
     * volatile.
     */
    private volatile boolean recording;
    /**
     * Filled only by the reader thread; stop reads it only after the join.
     */
    private ShortBuffer recorded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("录音");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        time = new Chronometer(this);
        time.setTextSize(32);
        button = new Button(this);
        button.setText("开始录音");
        button.setOnClickListener(v -> {
            if (recording) stop();
            else start();
        });
        result = new TextView(this);
        layout.addView(time);
        layout.addView(button);
        layout.addView(result);
        setContentView(layout);
    }

    @SuppressLint("MissingPermission")
    private void start() {
        // The buffer size is in bytes and is raised to at least 4096 when the platform minimum is
        // smaller.
        int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 4096);
        record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            result.setText("无法打开麦克风");
            record.release();
            return;
        }
        // Starts with room for ten seconds of mono samples; append grows it when needed.
        recorded = ShortBuffer.allocate(RATE * 10);
        record.startRecording();
        recording = true;
        reader = new Thread(() -> {
            // The byte size is halved because each 16-bit sample takes two bytes.
            short[] buffer = new short[size / 2];
            while (recording) {
                int n = record.read(buffer, 0, buffer.length);
                if (n > 0) append(buffer, n);
            }
        });
        reader.start();
        time.setBase(SystemClock.elapsedRealtime());
        time.start();
        button.setText("停止录音");
        result.setText("录音中…");
    }

    private void append(short[] buffer, int n) {
        // When a chunk does not fit, the new capacity is double the old one plus the chunk: 441000
        // with a pending 2048-sample chunk becomes 884048.
        if (recorded.remaining() < n) {
            ShortBuffer bigger = ShortBuffer.allocate(recorded.capacity() * 2 + n);
            // flip turns the written part into the readable range, so put copies only the recorded
            // samples.
            recorded.flip();
            bigger.put(recorded);
            recorded = bigger;
        }
        recorded.put(buffer, 0, n);
    }

    private void stop() {
        // The loop ends after its current read returns, and join then makes every append visible
        // before the buffer is read below.
        recording = false;
        try {
            reader.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        record.stop();
        record.release();
        time.stop();
        button.setText("开始录音");
        // position is the number of samples recorded; it must be read before flip resets it.
        short[] samples = new short[recorded.position()];
        recorded.flip();
        recorded.get(samples);
        File out = new File(EditActivity.resultsDir(this), "record_" + System.currentTimeMillis() + ".wav");
        try {
            new Wav(RATE, 1, samples).write(out);
            result.setText("已保存：" + out.getAbsolutePath());
        } catch (IOException e) {
            result.setText("保存失败：" + e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a running recording so the thread and the microphone are released and the take is
        // still saved.
        if (recording) stop();
        super.onDestroy();
    }
}

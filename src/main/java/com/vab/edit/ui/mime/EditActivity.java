/*
 * Runs a single audio tool on one screen built in code. onCreate opens the file passed as extra
 * "path" and asks the subclass for setting labels and defaults through params. It shows each
 * setting as a numeric field and, when multiple is true, offers a button that opens
 * AudioListActivity to add more files. save parses the fields in order into a values array, runs
 * process on a background thread and writes the returned Wav into resultsDir. The result is
 * reported on the UI thread. files and inputs are filled together by add, so index i of one
 * matches index i of the other.
 */
package com.vab.edit.ui.mime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.brarefen.common.e.AudioFile;
import com.vab.edit.ui.mime.audioList.AudioListActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Base of the audio tools: opens the WAV file given as "path", shows the tool's settings, and on
 * save computes a new file into the results folder and says where it went.
 */
public abstract class EditActivity extends AppCompatActivity {
    /**
     * Opened files, kept in the same order as the decoded inputs beside them.
     */
    protected final List<File> files = new ArrayList<>();
    protected final List<Wav> inputs = new ArrayList<>();
    /**
     * One field per params pair, in params order, so values[i] in process is the i-th setting.
     */
    protected final List<EditText> fields = new ArrayList<>();
    protected LinearLayout layout;
    protected TextView info;
    protected TextView result;
    protected Button save;

    /**
     * Receives the pick from AudioListActivity, a serialized AudioFile under "audio", and appends
     * that file. Cancel or missing data changes nothing.
     */
    private final ActivityResultLauncher<Intent> picker = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), r -> {
                if (r.getResultCode() == Activity.RESULT_OK && r.getData() != null) {
                    AudioFile audio = (AudioFile) r.getData().getSerializableExtra("audio");
                    if (audio != null) add(new File(audio.getPath()));
                }
            });

    /**
     * The folder the tools save into; AudioListActivity lists it.
     */
    public static File resultsDir(Context context) {
        // getExternalFilesDir is app-specific storage under the music directory; mkdirs does
        // nothing when the folder already exists.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        dir.mkdirs();
        return dir;
    }

    /**
     * Labels and default values of the tool's settings, in pairs.
     */
    protected String[] params(Wav input) {
        // Subclasses return an even-length array such as {"label", "1"}. onCreate reads it two at
        // a time, so an odd length would index past the end.
        return new String[0];
    }

    /**
     * Whether more files are to be picked and handed to process.
     */
    protected boolean multiple() {
        return false;
    }

    protected abstract Wav process(List<Wav> inputs, double[] values) throws IOException;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        info = new TextView(this);
        result = new TextView(this);
        save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(v -> save());
        layout.addView(info);
        layout.addView(result);
        setContentView(layout);
        // result and info exist before this call, so a failed open can report into them.
        add(new File(getIntent().getStringExtra("path")));
        // With no readable first file the screen stops here: no fields and no save button are
        // added, and only the error text remains.
        if (inputs.isEmpty()) return;
        // Settings are derived from the first input only, e.g. TransformationActivity uses its
        // channel count as a default.
        String[] params = params(inputs.get(0));
        for (int i = 0; i < params.length; i += 2) {
            TextView label = new TextView(this);
            label.setText(params[i]);
            EditText field = new EditText(this);
            field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            field.setText(params[i + 1]);
            fields.add(field);
            layout.addView(label);
            layout.addView(field);
        }
        if (multiple()) {
            Button more = new Button(this);
            more.setText("添加音频");
            more.setOnClickListener(v -> picker.launch(new Intent(this, AudioListActivity.class)));
            layout.addView(more);
        }
        layout.addView(save);
    }

    /**
     * Decodes and appends a file, then rebuilds the file list text. The file is added only after
     * Wav.read succeeds, which keeps files and inputs the same length.
     */
    private void add(File file) {
        try {
            inputs.add(Wav.read(file));
            files.add(file);
        } catch (IOException e) {
            result.setText("无法打开：" + e.getMessage());
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < files.size(); i++) {
            // Each line shows name and seconds, e.g. a 66150-frame file at 44100 Hz shows "1.5秒".
            text.append(files.get(i).getName()).append("  ").append(inputs.get(i).durationMs() / 1000.0).append("秒\n");
        }
        info.setText(text);
    }

    /**
     * Checks every field first, then processes off the UI thread; a field that is not a number
     * stops the save before anything runs.
     */
    private void save() {
        double[] values = new double[fields.size()];
        try {
            // Double.parseDouble also rejects an empty field, which lands in the same "enter a
            // number" message.
            for (int i = 0; i < values.length; i++) values[i] = Double.parseDouble(fields.get(i).getText().toString());
        } catch (NumberFormatException e) {
            result.setText("请输入数字");
            return;
        }
        // The button stays disabled until the worker posts back, so only one processing run is in
        // flight per screen.
        save.setEnabled(false);
        result.setText("处理中…");
        // The name joins the first file's base name, the class name without "Activity" and a
        // timestamp, e.g. song.wav in FadeInActivity gives song_fadein_<millis>.wav.
        String name = files.get(0).getName().replaceFirst("\\.wav$", "") + "_"
                + getClass().getSimpleName().replace("Activity", "").toLowerCase(Locale.ROOT) + "_" + System.currentTimeMillis() + ".wav";
        File out = new File(resultsDir(this), name);
        new Thread(() -> {
            String message;
            try {
                // The worker thread reads inputs and values without copying them, and the picker
                // only changes inputs on the UI thread.
                process(inputs, values).write(out);
                message = "已保存：" + out.getAbsolutePath();
            } catch (IOException | RuntimeException e) {
                message = "处理失败：" + e.getMessage();
            }
            // A final copy of message, since the lambda passed to runOnUiThread can only capture
            // effectively final variables.
            String text = message;
            runOnUiThread(() -> {
                result.setText(text);
                save.setEnabled(true);
            });
        }).start();
    }

    protected static String seconds(Wav wav) {
        // Whole milliseconds divided by 1000.0, e.g. 1500 ms gives "1.5".
        return String.valueOf(wav.durationMs() / 1000.0);
    }
}

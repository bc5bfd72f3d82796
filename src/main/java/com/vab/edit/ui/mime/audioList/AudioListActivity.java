/*
 * Offers a picker for WAV files from two folders: the shared public music directory and the tools'
 * results folder. Matches are sorted by modification time and shown by name in a list, with a
 * placeholder text when none are found. Tapping an entry reads the file to find its duration. The
 * path and duration then go back to the caller as an AudioFile under "audio", and the screen
 * closes.
 */
package com.vab.edit.ui.mime.audioList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brarefen.common.e.AudioFile;
import com.vab.edit.ui.mime.EditActivity;
import com.vab.edit.ui.mime.Wav;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the WAV files in the shared music folder and in the tools' results folder, newest first;
 * a tap returns the file as extra "audio".
 */
public class AudioListActivity extends AppCompatActivity {
    /**
     * Kept in display order, so a list position indexes straight into it.
     */
    final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择音频");
        for (File dir : new File[]{Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), EditActivity.resultsDir(this)}) {
            // Matches the extension case-insensitively, so ".WAV" counts too. listFiles returns
            // null for a missing or unreadable folder, and that folder is skipped.
            File[] found = dir.listFiles((d, name) -> name.toLowerCase().endsWith(".wav"));
            if (found != null) for (File file : found) files.add(file);
        }
        // Comparing b with a puts the newest file first.
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> names = new ArrayList<>();
        for (File file : files) names.add(file.getName());
        ListView list = new ListView(this);
        TextView empty = new TextView(this);
        empty.setText("没有找到WAV音频");
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> pick(files.get(position)));
        android.widget.FrameLayout root = new android.widget.FrameLayout(this);
        root.addView(list);
        root.addView(empty);
        // The list hides itself and shows the placeholder whenever its adapter is empty.
        list.setEmptyView(empty);
        setContentView(root);
    }

    /**
     * The duration is sent as a string of milliseconds. A file that fails to parse is still
     * returned, with duration "0", and the editing screen reports the read error when it adds it.
     */
    private void pick(File file) {
        long duration;
        try {
            duration = Wav.read(file).durationMs();
        } catch (IOException e) {
            duration = 0;
        }
        setResult(Activity.RESULT_OK, new Intent().putExtra("audio", new AudioFile(file.getAbsolutePath(), String.valueOf(duration))));
        finish();
    }
}

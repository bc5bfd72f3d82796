/*
 * Deletes one span of the first file by joining the part before the start frame with the part
 * after the end frame.
 */
package com.vab.edit.ui.mime.edit;

import com.vab.edit.ui.mime.EditActivity;
import com.vab.edit.ui.mime.Wav;

import java.util.List;

/**
 * Editing: removes the span from start to end and keeps the rest.
 */
public class AudioEditActivity extends EditActivity {
    @Override
    protected String[] params(Wav input) {
        return new String[]{"删除开始（秒）", "0", "删除结束（秒）", "1"};
    }

    @Override
    protected Wav process(List<Wav> inputs, double[] values) {
        Wav wav = inputs.get(0);
        // Clamping the end to the start means an end before the start deletes nothing, instead of
        // making the two slices overlap.
        int from = wav.frameAt(values[0]), to = Math.max(from, wav.frameAt(values[1]));
        return Wav.join(java.util.Arrays.asList(wav.slice(0, from), wav.slice(to, wav.frames())));
    }
}

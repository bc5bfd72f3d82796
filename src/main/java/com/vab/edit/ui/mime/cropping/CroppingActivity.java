/*
 * Cuts one file down to the span between a start time and an end time, given in seconds and turned
 * into frame indices before slicing.
 */
package com.vab.edit.ui.mime.cropping;

import com.vab.edit.ui.mime.EditActivity;
import com.vab.edit.ui.mime.Wav;

import java.io.IOException;
import java.util.List;

/**
 * Music cutting: keeps the span from start to end.
 */
public class CroppingActivity extends EditActivity {
    @Override
    protected String[] params(Wav input) {
        // The array alternates label and default value; the end defaults to seconds(input).
        return new String[]{"开始（秒）", "0", "结束（秒）", seconds(input)};
    }

    @Override
    protected Wav process(List<Wav> inputs, double[] values) throws IOException {
        Wav wav = inputs.get(0);
        int from = wav.frameAt(values[0]), to = wav.frameAt(values[1]);
        // Equal or reversed times would give an empty or backwards slice, so they are refused with
        // a message.
        if (from >= to) throw new IOException("开始须早于结束");
        return wav.slice(from, to);
    }
}

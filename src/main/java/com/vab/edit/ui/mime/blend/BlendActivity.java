/*
 * Joins the picked files in order with a crossfade. Each next file is converted to the running
 * result's format, then overlapped with its tail. Over the overlap the old audio fades out while
 * the new fades in, and the result grows by the part's length minus the overlap.
 */
package com.vab.edit.ui.mime.blend;

import com.vab.edit.ui.mime.EditActivity;
import com.vab.edit.ui.mime.Wav;

import java.util.List;

/**
 * Music blend: the picked files one after another, each crossfading into the next.
 */
public class BlendActivity extends EditActivity {
    @Override
    protected String[] params(Wav input) {
        return new String[]{"交叉淡化（秒）", "1"};
    }

    @Override
    protected boolean multiple() {
        return true;
    }

    @Override
    protected Wav process(List<Wav> inputs, double[] values) {
        Wav result = inputs.get(0);
        for (Wav next : inputs.subList(1, inputs.size())) {
            Wav part = next.convert(result.sampleRate, result.channels);
            // The overlap is counted in samples and capped by both lengths, e.g. 1 s at 44100 Hz
            // stereo gives 88200 unless either file is shorter. An overlap of 0 means plain
            // concatenation.
            int overlap = Math.min(Math.min(result.frameAt(values[0]), result.frames()), part.frames()) * result.channels;
            short[] out = new short[result.samples.length + part.samples.length - overlap];
            System.arraycopy(result.samples, 0, out, 0, result.samples.length);
            int start = result.samples.length - overlap;
            for (int i = 0; i < part.samples.length; i++) {
                double t = i < overlap ? (double) i / overlap : 1;
                // Inside the overlap, t runs from 0 toward 1, so the old sample is scaled by 1 - t
                // and the new one by t. Past it t is 1 and only the new sample is written.
                out[start + i] = Wav.clip((i < overlap ? out[start + i] * (1 - t) : 0) + part.samples[i] * t);
            }
            result = new Wav(result.sampleRate, result.channels, out);
        }
        return result;
    }
}

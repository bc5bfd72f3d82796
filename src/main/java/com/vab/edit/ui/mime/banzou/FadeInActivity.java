/*
 * Applies a linear fade in over the first seconds and a fade out over the last, each length set in
 * seconds and clamped to the file through frameAt.
 */
package com.vab.edit.ui.mime.banzou;

import com.vab.edit.ui.mime.EditActivity;
import com.vab.edit.ui.mime.Wav;

import java.util.List;

/**
 * Fade in and out: the volume ramps up from 0 at the start and down to 0 at the end.
 */
public class FadeInActivity extends EditActivity {
    @Override
    protected String[] params(Wav input) {
        return new String[]{"淡入（秒）", "1", "淡出（秒）", "1"};
    }

    @Override
    protected Wav process(List<Wav> inputs, double[] values) {
        Wav wav = inputs.get(0);
        int in = wav.frameAt(values[0]), outFrames = wav.frameAt(values[1]), frames = wav.frames();
        short[] out = wav.samples.clone();
        for (int f = 0; f < frames; f++) {
            // The smaller of the two ramps wins where they overlap. With in = 2, f = 0 gets 0 and
            // f = 1 gets 0.5. With 10 frames and a 2-frame fade out, f = 8 gets (10-1-8)/2 = 0.5
            // and f = 9 gets 0. A length of 0 disables its ramp, because its test is never true,
            // so nothing is divided by zero.
            double gain = Math.min(f < in ? (double) f / in : 1, frames - f <= outFrames ? (double) (frames - 1 - f) / outFrames : 1);
            for (int c = 0; c < wav.channels; c++) out[f * wav.channels + c] = Wav.clip(out[f * wav.channels + c] * gain);
        }
        return new Wav(wav.sampleRate, wav.channels, out);
    }
}

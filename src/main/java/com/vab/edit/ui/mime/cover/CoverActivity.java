/*
 * Mixes all picked files into one track. Each input is converted to the first file's sample rate
 * and channel count, its samples are summed index by index into a double buffer, and each sum is
 * passed through Wav.clip.
 */
package com.vab.edit.ui.mime.cover;

import com.vab.edit.ui.mime.EditActivity;
import com.vab.edit.ui.mime.Wav;

import java.util.List;

/**
 * Multi-track: the picked files played at once, mixed into one.
 */
public class CoverActivity extends EditActivity {
    @Override
    protected boolean multiple() {
        return true;
    }

    @Override
    protected Wav process(List<Wav> inputs, double[] values) {
        Wav first = inputs.get(0);
        double[] sum = new double[0];
        for (Wav wav : inputs) {
            short[] s = wav.convert(first.sampleRate, first.channels).samples;
            // The sum grows to the length of the longest input, so a shorter file simply falls
            // silent partway through the mix.
            if (s.length > sum.length) sum = java.util.Arrays.copyOf(sum, s.length);
            for (int i = 0; i < s.length; i++) sum[i] += s[i];
        }
        short[] out = new short[sum.length];
        for (int i = 0; i < out.length; i++) out[i] = Wav.clip(sum[i]);
        return new Wav(first.sampleRate, first.channels, out);
    }
}

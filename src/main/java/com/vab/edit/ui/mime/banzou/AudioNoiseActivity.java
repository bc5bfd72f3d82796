/*
 * Applies a noise gate: every sample whose magnitude is below the threshold becomes silence, and
 * the rest pass unchanged.
 */
package com.vab.edit.ui.mime.banzou;

import com.vab.edit.ui.mime.EditActivity;
import com.vab.edit.ui.mime.Wav;

import java.util.List;

/**
 * Noise removal: a gate that silences samples quieter than the threshold.
 */
public class AudioNoiseActivity extends EditActivity {
    @Override
    protected String[] params(Wav input) {
        return new String[]{"噪音阈值（0～32767）", "500"};
    }

    @Override
    protected Wav process(List<Wav> inputs, double[] values) {
        Wav wav = inputs.get(0);
        short[] out = wav.samples.clone();
        // The comparison is strict and per sample, e.g. with threshold 500 a sample of -300
        // becomes 0 while 500 and 600 stay. Math.abs widens the short to int, so -32768 is
        // handled.
        for (int i = 0; i < out.length; i++) if (Math.abs(out[i]) < values[0]) out[i] = 0;
        return new Wav(wav.sampleRate, wav.channels, out);
    }
}

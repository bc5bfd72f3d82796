/*
 * Adds a feedback echo: each output sample is the input sample plus the mixed sample one delay
 * earlier, scaled by the decay.
 */
package com.vab.edit.ui.mime.effects;

import com.vab.edit.ui.mime.EditActivity;
import com.vab.edit.ui.mime.Wav;

import java.util.List;

/**
 * Sound effect: an echo of the given delay and decay.
 */
public class EffectsActivity extends EditActivity {
    @Override
    protected String[] params(Wav input) {
        return new String[]{"回声延迟（秒）", "0.3", "衰减（0～1）", "0.5"};
    }

    @Override
    protected Wav process(List<Wav> inputs, double[] values) {
        Wav wav = inputs.get(0);
        // The delay counts interleaved samples, so it is frames times channels, with at least one
        // frame.
        int delay = Math.max(1, wav.frameAt(values[0])) * wav.channels;
        double[] mixed = new double[wav.samples.length];
        short[] out = new short[mixed.length];
        for (int i = 0; i < mixed.length; i++) {
            // Reading the mixed buffer rather than the input makes the echo repeat: with decay 0.5
            // a click comes back at 0.5, then 0.25, then 0.125.
            mixed[i] = wav.samples[i] + (i >= delay ? mixed[i - delay] * values[1] : 0);
            out[i] = Wav.clip(mixed[i]);
        }
        return new Wav(wav.sampleRate, wav.channels, out);
    }
}

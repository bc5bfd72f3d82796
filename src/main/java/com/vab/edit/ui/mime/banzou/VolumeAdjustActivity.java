/*
 * Scales volume by a single factor applied to each sample.
 */
package com.vab.edit.ui.mime.banzou;

import com.vab.edit.ui.mime.EditActivity;
import com.vab.edit.ui.mime.Wav;

import java.util.List;

/**
 * Volume: every sample times the factor, clipped.
 */
public class VolumeAdjustActivity extends EditActivity {
    @Override
    protected String[] params(Wav input) {
        return new String[]{"音量倍数", "0.5"};
    }

    @Override
    protected Wav process(List<Wav> inputs, double[] values) {
        Wav wav = inputs.get(0);
        short[] out = new short[wav.samples.length];
        // Each product is rounded and clamped, e.g. 20000 at 0.5 gives 10000, and at 2 gives
        // 40000, which clips to 32767.
        for (int i = 0; i < out.length; i++) out[i] = Wav.clip(wav.samples[i] * values[0]);
        return new Wav(wav.sampleRate, wav.channels, out);
    }
}

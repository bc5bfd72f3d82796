package com.vab.edit.ui.mime.extract;

import com.vab.edit.ui.mime.EditActivity;
import com.vab.edit.ui.mime.Wav;

import java.util.List;

/**
 * Extraction from a stereo file: type 0 keeps the accompaniment (the centre, where the voice is, cancelled), type 1 the voice (the centre).
 */
public class AudioExtract2Activity extends EditActivity {

    @Override
    protected Wav process(List<Wav> inputs, double[] values) {
        Wav wav = inputs.get(0);
        boolean accompaniment = getIntent().getIntExtra("type", 0) == 0;
        short[] out = new short[wav.frames()];
        for (int f = 0; f < out.length; f++) {
            int left = wav.samples[f * wav.channels], right = wav.samples[f * wav.channels + wav.channels - 1];
            out[f] = Wav.clip(accompaniment ? (left - right) / 2.0 : (left + right) / 2.0);
        }
        return new Wav(wav.sampleRate, 1, out);
    }
}

/*
 * Outputs two channels via convert at the same rate: mono is duplicated to both sides, and stereo
 * input comes out frame for frame unchanged.
 */
package com.vab.edit.ui.mime.banzou;

import com.vab.edit.ui.mime.EditActivity;
import com.vab.edit.ui.mime.Wav;

import java.util.List;

/**
 * Stereo: the sound on two channels.
 */
public class StereoActivity extends EditActivity {

    @Override
    protected Wav process(List<Wav> inputs, double[] values) {
        Wav wav = inputs.get(0);
        return wav.convert(wav.sampleRate, 2);
    }
}

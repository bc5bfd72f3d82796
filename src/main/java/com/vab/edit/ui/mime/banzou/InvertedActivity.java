package com.vab.edit.ui.mime.banzou;

import com.vab.edit.ui.mime.EditActivity;
import com.vab.edit.ui.mime.Wav;

import java.util.List;

/**
 * Reverse playback: the frames in reverse order.
 */
public class InvertedActivity extends EditActivity {
    @Override
    protected Wav process(List<Wav> inputs, double[] values) {
        return inputs.get(0).reverse();
    }
}

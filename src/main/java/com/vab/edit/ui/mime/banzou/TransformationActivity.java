/*
 * Converts to a chosen sample rate and channel count through Wav.convert, after checking the
 * values are in range.
 */
package com.vab.edit.ui.mime.banzou;

import com.vab.edit.ui.mime.EditActivity;
import com.vab.edit.ui.mime.Wav;

import java.io.IOException;
import java.util.List;

/**
 * Format conversion: WAV at another sample rate and channel count.
 */
public class TransformationActivity extends EditActivity {
    @Override
    protected String[] params(Wav input) {
        return new String[]{"采样率（Hz）", "22050", "声道数（1或2）", String.valueOf(input.channels)};
    }

    @Override
    protected Wav process(List<Wav> inputs, double[] values) throws IOException {
        // The casts truncate, e.g. 22050.9 gives 22050. An out-of-range value throws IOException,
        // which save shows as a failure message.
        int rate = (int) values[0], channels = (int) values[1];
        if (rate < 8000 || rate > 192000 || channels < 1 || channels > 2) throw new IOException("采样率或声道数无效");
        return inputs.get(0).convert(rate, channels);
    }
}

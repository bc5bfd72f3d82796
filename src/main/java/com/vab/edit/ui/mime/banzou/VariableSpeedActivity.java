package com.vab.edit.ui.mime.banzou;

import com.vab.edit.ui.mime.EditActivity;
import com.vab.edit.ui.mime.Wav;

import java.io.IOException;
import java.util.List;

/**
 * Speed and pitch: played faster (factor above 1) or slower by a factor.
 */
public class VariableSpeedActivity extends EditActivity {
    @Override
    protected String[] params(Wav input) {
        return new String[]{"倍速（0.25～4）", "1.5"};
    }

    @Override
    protected Wav process(List<Wav> inputs, double[] values) throws IOException {
        if (values[0] < 0.25 || values[0] > 4) throw new IOException("倍速须在0.25与4之间");
        return inputs.get(0).speed(values[0]);
    }
}

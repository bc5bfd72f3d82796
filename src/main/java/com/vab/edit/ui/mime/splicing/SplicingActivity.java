package com.vab.edit.ui.mime.splicing;

import com.vab.edit.ui.mime.EditActivity;
import com.vab.edit.ui.mime.Wav;

import java.io.IOException;
import java.util.List;

/**
 * Music merging: the picked files joined in the order they were added.
 */
public class SplicingActivity extends EditActivity {
    @Override
    protected boolean multiple() {
        return true;
    }

    @Override
    protected Wav process(List<Wav> inputs, double[] values) throws IOException {
        if (inputs.size() < 2) throw new IOException("请再添加音频");
        return Wav.join(inputs);
    }
}

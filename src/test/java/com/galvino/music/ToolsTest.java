/*
 * Runs each tool on tab index 1 from end to end under Robolectric. With storage permission
 * granted, a tool row is tapped and an input is picked from a real AudioListActivity, whose result
 * is handed back. The editor's fields are then filled and saved, and the WAV named in its result
 * text is read back and compared with the input samples. It also covers the recorder fed by a
 * scripted ShadowAudioRecord source, the edit history after several saves, a pick that arrives
 * after MainActivity is recreated, and refused permission.
 */
package com.galvino.music;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.music.ui.mime.main.MainActivity;
import com.vab.edit.ui.mime.Wav;
import com.vab.edit.ui.mime.audioList.AudioListActivity;
import com.vab.edit.ui.mime.banzou.InvertedActivity;
import com.vab.edit.ui.mime.banzou.TransformationActivity;
import com.vab.edit.ui.mime.banzou.VariableSpeedActivity;
import com.vab.edit.ui.mime.cropping.CroppingActivity;
import com.vab.edit.ui.mime.recorder.RecorderActivity;
import com.vab.edit.ui.mime.splicing.SplicingActivity;
import com.wyjiaoyan.miusejjbvtb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

/**
 * Jobs 5 and 6: each tool of the tools tab, from the tap to the file it saves.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    /**
     * Storage permissions granted before a tool is tapped. Without them,
     * refusedPermissionOpensNothing shows that a dialog appears instead.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The expected outputs below are computed from these 8000 samples, which setUp writes as
     * in.wav at 8000 Hz mono.
     */
    private final short[] samples = TestUtil.ramp(8000);
    /**
     * File that the next run() picks; the invert test swaps it for a while.
     */
    private File in;
    /**
     * Built by tool() on first use and then reused for the rest of one test.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        in = TestUtil.wav(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "in.wav"), 8000, 1, samples);
    }

    /**
     * The tool list is the view with id recycler under the same parent as historyRecycler; row()
     * lays it out so the index can be reached.
     */
    private View tool(int index) {
        if (main == null) main = TestUtil.main(1);
        return TestUtil.row(((View) main.findViewById(R.id.historyRecycler).getParent()).findViewById(R.id.recycler), index);
    }

    /**
     * Plays the system's part in startActivityForResult. It opens the pending request as a real
     * AudioListActivity, clicks the row whose item equals the file name, and delivers the result
     * that list set back to the caller with the original request.
     */
    private static void pick(Activity from, File file) {
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        AudioListActivity list = TestUtil.start(AudioListActivity.class, request);
        // The ListView is found as the first child of the content frame's first child, so this
        // depends on that nesting.
        ListView view = (ListView) ((ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        int position = -1;
        // Items are compared with the bare file name, so the list holds names rather than paths;
        // the last match wins.
        for (int i = 0; i < view.getAdapter().getCount(); i++) if (view.getAdapter().getItem(i).equals(file.getName())) position = i;
        view.performItemClick(null, position, position);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, shadowOf(list).getResultIntent());
    }

    /**
     * Taps row index, picks in, and expects the editor class to open. Each extra file is added
     * with the add-audio button and a further pick. Values are then typed into the form's
     * EditTexts in order, and the saved output is returned decoded.
     */
    private <T extends Activity> Wav run(int index, Class<T> editor, String[] values, File... more) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        tool(index).performClick();
        pick(main, in);
        T activity = TestUtil.next(main, editor);
        View root = activity.getWindow().getDecorView();
        for (File file : more) {
            TestUtil.withText(root, "添加音频").performClick();
            pick(activity, file);
        }
        // The form is the save button's parent. Its EditTexts are filled in child order, so values
        // must follow layout order and have at least one entry per field.
        ViewGroup form = (ViewGroup) TestUtil.withText(root, "保存").getParent();
        for (int i = 0, v = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof EditText) ((EditText) form.getChildAt(i)).setText(values[v++]);
        }
        TestUtil.withText(root, "保存").performClick();
        // The result text is the form's second child. The save may finish later, so waitFor polls
        // for the saved prefix, and substring(4) drops that four-character prefix to leave the
        // path.
        TextView result = (TextView) form.getChildAt(1);
        TestUtil.waitFor(() -> result.getText().toString().startsWith("已保存："));
        return Wav.read(new File(result.getText().toString().substring(4)));
    }

    @Test
    public void cropKeepsTheSpan() throws Exception {
        // At 8000 Hz, start 0.25 and end 0.5 map to frames 2000 and 4000, so the output is exactly
        // that slice.
        Wav out = run(0, CroppingActivity.class, new String[]{"0.25", "0.5"});
        assertArrayEquals(Arrays.copyOfRange(samples, 2000, 4000), out.samples);
    }

    @Test
    public void spliceJoinsPickedFilesInOrder() throws Exception {
        // The joined file must be the 8000 input samples followed by 1, 2, 3, so the seam is
        // checked over frames 7999 to 8002.
        File second = TestUtil.wav(new File(in.getParentFile(), "b.wav"), 8000, 1, (short) 1, (short) 2, (short) 3);
        Wav out = run(1, SplicingActivity.class, new String[0], second);
        assertEquals(8003, out.samples.length);
        assertArrayEquals(new short[]{samples[7999], 1, 2, 3}, Arrays.copyOfRange(out.samples, 7999, 8003));
    }

    @Test
    public void transformChangesRateAndChannels() throws Exception {
        // One second at 8000 Hz mono becomes 16000 stereo frames. Input frame 100 lands on output
        // frame 200, whose two channel samples sit at indexes 400 and 401 and must both equal it.
        Wav out = run(2, TransformationActivity.class, new String[]{"16000", "2"});
        assertEquals(16000, out.sampleRate);
        assertEquals(2, out.channels);
        assertEquals(16000, out.frames());
        assertEquals(samples[100], out.samples[2 * 200]);
        assertEquals(samples[100], out.samples[2 * 200 + 1]);
    }

    @Test
    public void speedChangesByTheFactor() throws Exception {
        // Factor 2 halves 8000 frames to 4000 at the same rate, so output frame 777 holds input
        // frame 1554.
        Wav out = run(3, VariableSpeedActivity.class, new String[]{"2"});
        assertEquals(4000, out.frames());
        assertEquals(8000, out.sampleRate);
        assertEquals(samples[2 * 777], out.samples[777]);
    }

    @Test
    public void invertReversesAndHistoryKeepsNewestFirst() throws Exception {
        // Reversal moves the first sample to the end and the last to the front.
        Wav out = run(5, InvertedActivity.class, new String[0]);
        assertEquals(samples[0], out.samples[7999]);
        assertEquals(samples[7999], out.samples[0]);
        // The inputs run as in.wav, then b.wav, then in.wav again, so the history must hold two
        // paths with in.wav first. The repeated path moves to the front instead of being added
        // twice.
        File second = TestUtil.wav(new File(in.getParentFile(), "b.wav"), 8000, 1, (short) 1);
        File first = in;
        in = second;
        run(5, InvertedActivity.class, new String[0]);
        in = first;
        run(0, CroppingActivity.class, new String[]{"0", "1"});
        // Takes MainActivity through pause and resume, as when returning from an editor, before
        // the history is read.
        TestUtil.mainController.pause().resume();
        RecyclerView history = main.findViewById(R.id.historyRecycler).findViewById(R.id.recycler_view);
        assertEquals(2, history.getAdapter().getItemCount());
        assertEquals(first.getAbsolutePath(), ((TextView) TestUtil.row(history, 0)).getText().toString());
        assertEquals(second.getAbsolutePath(), ((TextView) TestUtil.row(history, 1)).getText().toString());
    }

    @Test
    public void pickOpensItsToolAfterTheScreenIsRebuilt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        tool(0).performClick();
        // The result is delivered to a recreated MainActivity, which must still open the cropping
        // tool chosen before the rebuild.
        main = TestUtil.mainController.recreate().get();
        pick(main, in);
        TestUtil.next(main, CroppingActivity.class);
    }

    @Test
    public void recorderRecordsTheMicrophone() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE[0], STORAGE[1], Manifest.permission.RECORD_AUDIO);
        short[] voice = TestUtil.ramp(3000);
        // Samples served so far; once all 3000 are given, each read returns 0.
        int[] given = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                // Copies up to size samples, carrying on from where the previous read stopped.
                int n = Math.min(size, voice.length - given[0]);
                System.arraycopy(voice, given[0], buffer, offset, n);
                given[0] += n;
                return n;
            }
        });
        tool(4).performClick();
        RecorderActivity recorder = TestUtil.next(main, RecorderActivity.class);
        View root = recorder.getWindow().getDecorView();
        TestUtil.withText(root, "开始录音").performClick();
        // Stop is pressed only after the source has served every sample, so the saved file must
        // equal voice exactly.
        TestUtil.waitFor(() -> given[0] == voice.length);
        TestUtil.withText(root, "停止录音").performClick();
        String saved = TestUtil.texts(root).stream().filter(t -> t.startsWith("已保存")).findFirst().orElse("");
        assertTrue(saved, saved.startsWith("已保存："));
        assertArrayEquals(voice, Wav.read(new File(saved.substring(4))).samples);
    }

    @Test
    public void refusedPermissionOpensNothing() {
        // Without storage permission the first tool shows a dialog. The recorder is then tried
        // with storage granted, so it must still ask for the microphone.
        tool(0).performClick();
        refuse();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        tool(4).performClick();
        refuse();
        // Drains every started intent: any that appear must have no component, so no tool screen
        // was opened.
        for (Intent intent = shadowOf(main).getNextStartedActivity(); intent != null; intent = shadowOf(main).getNextStartedActivity()) {
            assertTrue(intent.toString(), intent.getComponent() == null);
        }
    }

    /**
     * Accepting the dialog leads to a permission request. Robolectric only records that request,
     * so the test passes a denial for every requested permission to onRequestPermissionsResult by
     * hand.
     */
    private void refuse() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }
}

/*
 * Checks under Robolectric the history list on tab index 1 and the preview screens. Audio history
 * is seeded through HistoryUtil, and a tapped row opens AudioPreviewActivity. Its play, pause,
 * fast and back buttons are driven against a ShadowMediaPlayer that reports a 30-second file.
 * FilePreviewer is checked to choose the image, video or web preview from the path's extension. A
 * ComplexRecyclerView whose listener fails once must show the error view and then the data after
 * retry.
 */
package com.galvino.music;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.music.adapter.CourseAdapter;
import com.galvino.music.entitys.CourseEntity;
import com.galvino.music.ui.mime.main.MainActivity;
import com.wyjiaoyan.miusejjbvtb.R;

import io.github.obledor.AudioPreviewActivity;
import io.github.obledor.ComplexRecyclerView;
import io.github.obledor.ComplexRecyclerViewListener;
import io.github.obledor.FilePreviewer;
import io.github.obledor.HistoryUtil;
import io.github.obledor.ImagePreviewActivity;
import io.github.obledor.VideoPreviewActivity;
import io.github.obledor.WebPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/**
 * Jobs 7 and 8: the history list of the tools tab and the file previews.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    /**
     * The Robolectric application; its files directory holds the generated audio.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The toolbar's navigation button is an ImageButton child, so clicking every ImageButton
     * presses back, and the activity must then be finishing.
     */
    private static void back(Activity activity, Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void historyShowsPathsNewestFirstAndPlaysATappedFile() throws Exception {
        // One second of mono audio: 8000 ramp samples at 8000 Hz.
        File a = TestUtil.wav(new File(context.getFilesDir(), "a.wav"), 8000, 1, TestUtil.ramp(8000));
        // The history gets a, then b, then a again, giving 2 rows with b in row 1. So the repeated
        // path is moved to the front rather than listed twice.
        for (String path : new String[]{a.getPath(), "/music/b.wav", a.getPath()}) {
            HistoryUtil.prepend(context, "KEY_AUDIO_HISTORY", String.class, path);
        }
        MainActivity main = TestUtil.main(1);
        RecyclerView history = main.findViewById(R.id.recycler_view);
        assertEquals(2, history.getAdapter().getItemCount());
        assertEquals("/music/b.wav", ((TextView) TestUtil.row(history, 1)).getText().toString());

        // Gives the shadow player a 30000 ms length for this path, which the preview must show as
        // 00:30.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a.getPath()), new ShadowMediaPlayer.MediaInfo(30000, 0));
        TestUtil.row(history, 0).performClick();
        AudioPreviewActivity preview = TestUtil.next(main, AudioPreviewActivity.class);
        View root = preview.getWindow().getDecorView();
        // The title, the file name, the start time and the length must all be visible.
        assertTrue(TestUtil.texts(root).containsAll(Arrays.asList("音频预览", "a.wav", "00:00", "00:30")));
        // Play hides itself and shows pause, and pause does the reverse, so each check reads the
        // other button.
        preview.findViewById(io.github.obledor.R.id.ivPlay).performClick();
        assertEquals(View.VISIBLE, preview.findViewById(io.github.obledor.R.id.ivPause).getVisibility());
        preview.findViewById(io.github.obledor.R.id.ivPause).performClick();
        assertEquals(View.VISIBLE, preview.findViewById(io.github.obledor.R.id.ivPlay).getVisibility());
        // Two fast-forwards and one rewind from 00:00 must leave 00:10 on screen. Idling the main
        // looper after each click lets the posted UI updates run.
        for (int id : new int[]{io.github.obledor.R.id.ivPlayFast, io.github.obledor.R.id.ivPlayFast, io.github.obledor.R.id.ivPlayBack}) {
            preview.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertTrue(TestUtil.texts(root).toString(), TestUtil.texts(root).contains("00:10"));
        back(preview, preview.findViewById(io.github.obledor.R.id.toolBar));
    }

    @Test
    public void previewIsChosenByFileType() throws Exception {
        MainActivity main = TestUtil.main(0);
        String dir = context.getFilesDir().getPath();
        // These files are never created, so the choice rests on the path alone. The upper-case
        // .PNG shows the extension is matched regardless of case.
        FilePreviewer.previewFile(main, dir + "/p.PNG");
        assertTrue(TestUtil.texts(TestUtil.next(main, ImagePreviewActivity.class).getWindow().getDecorView()).contains("图片预览"));
        FilePreviewer.previewFile(main, dir + "/v.mp4");
        assertTrue(TestUtil.texts(TestUtil.next(main, VideoPreviewActivity.class).getWindow().getDecorView()).contains("视频预览"));
        // A .txt path goes to the web preview, whose back button must finish it.
        FilePreviewer.previewFile(main, dir + "/notes.txt");
        WebPreviewActivity web = TestUtil.next(main, WebPreviewActivity.class);
        assertTrue(TestUtil.texts(web.getWindow().getDecorView()).contains("文件预览"));
        back(web, web.findViewById(io.github.obledor.R.id.toolBar));
    }

    @Test
    public void listShowsEmptyErrorAndRetries() {
        MainActivity main = TestUtil.main(1);
        // A fresh run has no edit history, so only the empty-state text of historyRecycler is
        // visible.
        assertTrue(TestUtil.texts(main.findViewById(R.id.historyRecycler)).contains("暂无记录"));

        // No load is called by hand, yet the error is showing right after setListener, so setting
        // the listener starts the first load. This listener throws on that first load and delivers
        // two items on the next.
        ComplexRecyclerView list = new ComplexRecyclerView(main, null);
        CourseAdapter adapter = new CourseAdapter(main, null, R.layout.layout_course_item);
        // A one-element array so the anonymous listener can count its calls.
        int[] loads = {0};
        list.setListener(new ComplexRecyclerViewListener() {
            public void initRecyclerView(RecyclerView recyclerView) {
                recyclerView.setAdapter(adapter);
            }

            public void loadDataAsync(Consumer consumer) {
                if (loads[0]++ == 0) throw new IllegalStateException("disk gone");
                consumer.accept(Arrays.asList(new CourseEntity(1, "c1", ""), new CourseEntity(2, "c2", "")));
            }

            public void renderData(List data) {
                adapter.addAllAndClear(data);
            }
        });
        assertEquals(0, adapter.getItemCount());
        // After the failure only the error text and the retry button are visible, since texts
        // skips hidden views.
        assertEquals(Arrays.asList("加载失败", "重试"), TestUtil.texts(list));
        // Retry calls loadDataAsync again, which now succeeds, so renderData fills the adapter and
        // the recycler is shown.
        TestUtil.withText(list, "重试").performClick();
        assertEquals(2, adapter.getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(io.github.obledor.R.id.recycler_view).getVisibility());
        // addAllAndClear replaces the content rather than appending: two items become one.
        adapter.addAllAndClear(Arrays.asList(new CourseEntity(3, "c3", "")));
        assertEquals(1, adapter.getItemCount());
    }
}

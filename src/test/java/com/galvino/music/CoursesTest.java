/*
 * Checks the courses tab and the course detail screen against the seeded course data. Each tab
 * page lists 30 courses, and the second tab's ids follow on from the first tab's. The detail tests
 * check how a course's text and images are laid out, and that an unknown id leaves the page empty.
 * TestUtil supplies the main screen, the activity starts and the waits.
 */
package com.galvino.music;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galvino.music.dao.DatabaseManager;
import com.galvino.music.ui.mime.main.MainActivity;
import com.galvino.music.ui.mime.music.CourseDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.wyjiaoyan.miusejjbvtb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 9: the courses tab and a course's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest {

    /**
     * Waits until the pager has settled on the index and built a page, then takes that page's list
     * and waits for its rows.
     */
    private static RecyclerView page(MainActivity main, int index) {
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        TestUtil.waitFor(() -> pager.getCurrentItem() == index && ((ViewGroup) pager.getChildAt(0)).getChildCount() > 0);
        // The ViewPager2's first child is its inner RecyclerView, and the page view at the given
        // position holds the list with id recycler.
        RecyclerView recycler = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(index).findViewById(R.id.recycler);
        TestUtil.waitFor(() -> recycler.getAdapter().getItemCount() > 0);
        return recycler;
    }

    private static String title(RecyclerView recycler, int position) {
        return ((TextView) TestUtil.row(recycler, position)).getText().toString();
    }

    /**
     * Starts the detail screen for one course id directly and waits until content has been added.
     */
    private static LinearLayout detail(int courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("courseId", courseId);
        CourseDetailActivity activity = TestUtil.start(CourseDetailActivity.class, intent);
        LinearLayout container = activity.findViewById(R.id.ll_container);
        TestUtil.waitFor(() -> container.getChildCount() > 0);
        return container;
    }

    @Test
    public void tabsListTheirThirtyCoursesAndOpenADetail() {
        MainActivity main = TestUtil.main(2);
        RecyclerView first = page(main, 0);
        assertEquals(30, first.getAdapter().getItemCount());
        assertEquals("入门第1课：认识吉他", title(first, 0));
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView second = page(main, 1);
        assertEquals(30, second.getAdapter().getItemCount());
        assertEquals("进阶第1课：认识吉他", title(second, 0));
        assertEquals("进阶第30课：六线谱", title(second, 29));

        TestUtil.row(second, 1).performClick();
        CourseDetailActivity detail = TestUtil.next(main, CourseDetailActivity.class);
        // Row index 1 of the second tab gives id 32, so that tab starts at 31, after the first
        // tab's 30 courses.
        assertEquals(32, detail.getIntent().getIntExtra("courseId", 0));
        LinearLayout container = detail.findViewById(R.id.ll_container);
        TestUtil.waitFor(() -> container.getChildCount() > 0);
        // Child 0 is the top image, so the first text block is child 1.
        assertEquals("持琴姿势要点\n", ((TextView) container.getChildAt(1)).getText().toString());
        detail.findViewById(R.id.iv_left_back).performClick();
        assertTrue(detail.isFinishing());
        // After the main activity is recreated, page 1 must still list the second tab's courses.
        main = TestUtil.mainController.recreate().get();
        assertEquals("进阶第1课：认识吉他", title(page(main, 1), 0));
    }

    @Test
    public void detailPutsFirstImageOnTopFlushesTextBeforeImagesAndDropsCopyright() {
        // Course 1: text, image, image, text, copyright.
        LinearLayout container = detail(1);
        assertEquals(4, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof ImageView);
        assertEquals("认识吉他要点\n", ((TextView) container.getChildAt(1)).getText().toString());
        assertTrue(container.getChildAt(2) instanceof ImageView);
        assertEquals("\n练10分钟\n", ((TextView) container.getChildAt(3)).getText().toString());
        for (int i = 0; i < 4; i++) {
            View child = container.getChildAt(i);
            assertTrue(!(child instanceof TextView) || !((TextView) child).getText().toString().contains("版权声明"));
        }
        // Course 3: text, then its only image.
        container = detail(3);
        assertTrue(container.getChildAt(0) instanceof ImageView);
        assertEquals("右手拨弦要点\n", ((TextView) container.getChildAt(1)).getText().toString());
    }

    @Test
    public void shortLastPageShowsTheCoursesLeft() {
        DatabaseManager manager = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        // Deleting id 60 removes the last course of the second tab.
        manager.getWritableDatabase().delete("course", "id = ?", new String[]{"60"});
        MainActivity main = TestUtil.main(2);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        int shown = page(main, 1).getAdapter().getItemCount();
        // The table is rebuilt before the assertion, so even a failing check leaves seeded data
        // for the other tests.
        manager.getWritableDatabase().execSQL("DROP TABLE course");
        manager.onCreate(manager.getWritableDatabase());
        assertEquals(29, shown);
    }

    @Test
    public void missingCourseLeavesThePageEmpty() {
        // Both an id past the data and id 0 must add no views.
        assertEquals(0, detail(999).getChildCount());
        assertEquals(0, detail(0).getChildCount());
    }
}

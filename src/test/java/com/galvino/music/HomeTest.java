/*
 * Checks the home tab, the chart lists and the song detail against music.json, read once per test
 * instance into songs, so the expected titles come from the same data the app shows. The home test
 * covers the self-swiping card stack, the paged song list below it and the five chart buttons. The
 * chart test opens a chart, checks its ranks and opens a song's detail.
 */
package com.galvino.music;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.music.entitys.Music;
import com.galvino.music.ui.mime.main.MainActivity;
import com.galvino.music.ui.mime.music.MusicDetailActivity;
import com.galvino.music.ui.mime.music.MusicListActivity;
import com.galvino.music.ui.mime.music.fra.MusicListFragment;
import com.google.gson.Gson;
import com.wyjiaoyan.miusejjbvtb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;

/**
 * Jobs 2 to 4: the home tab, a chart list and a song's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Music[] songs = read();

    private static Music[] read() {
        try {
            // Any read or parse failure is rethrown unchecked so that the field initializer can
            // call this method.
            return new Gson().fromJson(new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open("music.json")), Music[].class);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private RecyclerView songList(View parent) {
        // The list sits inside the fragment container, and the wait covers data that loads after
        // the view appears.
        RecyclerView recycler = parent.findViewById(R.id.fragmentContainer).findViewById(R.id.recycler);
        TestUtil.waitFor(() -> recycler.getAdapter().getItemCount() > 0);
        return recycler;
    }

    private static String name(RecyclerView recycler, int position) {
        return ((TextView) TestUtil.row(recycler, position).findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void homeTabStacksCardsListsPageFiveAndOpensCharts() {
        MainActivity main = TestUtil.main(0);
        RecyclerView cards = main.findViewById(R.id.cardStackView);
        // The adapter holds 100 cards, while only 3 are laid out at a time.
        assertEquals(100, cards.getAdapter().getItemCount());
        assertEquals(3, cards.getChildCount());
        // The stack swipes its top card away by itself; afterwards position 1 is still laid out.
        TestUtil.waitFor(() -> cards.getLayoutManager().findViewByPosition(0) == null);
        assertNull("swiped away after 2 s", cards.getLayoutManager().findViewByPosition(0));
        assertNotNull(cards.getLayoutManager().findViewByPosition(1));

        RecyclerView list = songList(main.getWindow().getDecorView());
        assertEquals(30, list.getAdapter().getItemCount());
        // The default list shows page five of 30 songs, indexes 150 to 179.
        assertEquals(songs[150].title, name(list, 0));
        assertEquals(songs[179].title, name(list, 29));
        // Swapping in MusicListFragment(2, 70) checks other paging: 40 rows starting at index 140,
        // which is 2 times 70.
        FragmentManager.findFragment(main.findViewById(R.id.fragmentContainer)).getChildFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new MusicListFragment(2, 70)).commitNow();
        list = songList(main.getWindow().getDecorView());
        assertEquals(40, list.getAdapter().getItemCount());
        assertEquals(songs[140].title, name(list, 0));

        String[] titles = {"今日推荐", "飙升榜", "新歌榜", "原创榜", "热歌榜"};
        int[] ids = {R.id.banner, R.id.bs, R.id.xg, R.id.yc, R.id.rg};
        // Each button starts MusicListActivity with its title and with its index as the page
        // number; only the second button asks for ranks.
        for (int page = 0; page < 5; page++) {
            main.findViewById(ids[page]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(MusicListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(titles[page], intent.getStringExtra(MusicListActivity.EXTRA_TITLE));
            assertEquals(page, intent.getIntExtra(MusicListActivity.EXTRA_PAGE_NUM, -1));
            assertEquals(page == 1, intent.getBooleanExtra(MusicListActivity.EXTRA_SHOW_RANK, false));
        }
        RecyclerView.LayoutManager stack = cards.getLayoutManager();
        // The last child is the top card; its position is noted and the wait lets it swipe away
        // again.
        int top = stack.getPosition(cards.getChildAt(cards.getChildCount() - 1));
        TestUtil.waitFor(() -> stack.findViewByPosition(top) == null);
        // With the screen destroyed, the next card must not start a swipe, so its translation has
        // to stay 0.
        TestUtil.mainController.pause().stop().destroy();
        View next = stack.findViewByPosition(top + 1);
        TestUtil.waitFor(() -> next.getTranslationX() != 0);
        assertEquals("no swipe once the screen is gone", 0, next.getTranslationX(), 0);
    }

    @Test
    public void chartShowsItsPageWithRanksAndOpensSongDetail() {
        MainActivity main = TestUtil.main(0);
        main.findViewById(R.id.bs).performClick();
        MusicListActivity chart = TestUtil.next(main, MusicListActivity.class);
        assertTrue(TestUtil.texts(chart.findViewById(R.id.topNavBar)).contains("飙升榜"));
        RecyclerView list = songList(chart.getWindow().getDecorView());
        // Page 1 of 30 starts at index 30; below, row 4 shows rank 5, one more than its index.
        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals(songs[30].title, name(list, 0));
        TextView rank = TestUtil.row(list, 4).findViewById(R.id.tvRank);
        assertEquals(View.VISIBLE, rank.getVisibility());
        assertEquals("5", rank.getText().toString());

        TestUtil.row(list, 2).performClick();
        MusicDetailActivity detail = TestUtil.next(chart, MusicDetailActivity.class);
        // Row 2 of page 1 is song index 32.
        Music song = songs[32];
        assertEquals("标题：" + song.title, ((TextView) detail.findViewById(R.id.tv1)).getText().toString());
        assertEquals("关键词：" + song.keyword, ((TextView) detail.findViewById(R.id.tv2)).getText().toString());
        assertEquals("日期：" + song.labels, ((TextView) detail.findViewById(R.id.tv3)).getText().toString());
        assertEquals(song.article, ((TextView) detail.findViewById(R.id.tvDesc)).getText().toString());
        String lyrics = ((TextView) detail.findViewById(R.id.tvWord)).getText().toString();
        // The lyrics are the content with its prefix, newlines and tabs removed.
        assertEquals(song.content.replace("歌曲歌词：", "").replace("\n", "").replace("\t", ""), lyrics);

        chart.findViewById(R.id.ivBack).performClick();
        assertTrue(chart.isFinishing());

        // The last button is page 4, starting at index 120, and its rows hide the rank.
        main.findViewById(R.id.rg).performClick();
        list = songList(TestUtil.next(main, MusicListActivity.class).getWindow().getDecorView());
        assertEquals(songs[120].title, name(list, 0));
        assertEquals(View.GONE, TestUtil.row(list, 0).findViewById(R.id.tvRank).getVisibility());
    }

}

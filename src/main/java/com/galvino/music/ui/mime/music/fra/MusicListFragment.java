/*
 * Shows one page of songs from a JSON file in assets and opens MusicDetailActivity with a
 * shared-element transition when a row is tapped. initView builds a vertical list with a 14 dp gap
 * and an adapter told whether to show ranks. loadData then parses the file asynchronously behind a
 * loading dialog and keeps only the slice for pageNum and pageCount. The page number, page size
 * and rank flag are written to the saved state and restored from it.
 */
package com.galvino.music.ui.mime.music.fra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvino.music.adapter.MusicAdapter;
import com.galvino.music.databinding.FraSimpleRecyclerBinding;
import com.galvino.music.entitys.Music;
import com.galvino.music.ui.mime.music.MusicDetailActivity;
import com.galvino.music.utils.DimenUtil;
import com.galvino.music.utils.JsonUtil;
import com.brarefen.common.base.BaseFragment;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.base.BaseViewModel;
import com.wyjiaoyan.miusejjbvtb.R;

import io.github.obledor.LinearGapDecoration;

import java.util.ArrayList;

public class MusicListFragment extends BaseFragment<FraSimpleRecyclerBinding, BaseViewModel> {
    /**
     * Zero-based page index, multiplied by pageCount to find the first item of the page.
     */
    private Integer pageNum;
    private Integer pageCount = 30;
    private MusicAdapter musicAdapter;
    /**
     * Read only when initView configures the adapter, so it must be set before the view is built.
     */
    private boolean showRank = false;

    public MusicListFragment(Integer pageNum, Integer pageCount) {
        this.pageNum = pageNum;
        this.pageCount = pageCount;
    }

    public MusicListFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // All three settings are saved so that a fragment recreated through the no-argument
        // constructor shows the same page.
        outState.putInt("pageNum", pageNum);
        outState.putInt("pageCount", pageCount);
        outState.putBoolean("showRank", showRank);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            pageNum = savedInstanceState.getInt("pageNum");
            pageCount = savedInstanceState.getInt("pageCount");
            showRank = savedInstanceState.getBoolean("showRank");
        }
    }

    /**
     * Leaves pageCount at its default of 30.
     */
    public MusicListFragment(Integer pageNum, boolean showRank) {
        this.pageNum = pageNum;
        this.showRank = showRank;
    }

    @Override

    public void bindEvent() {
        //点击事件
        musicAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<Music>() {
            @Override

            public void onItemClick(View view, int position, Music music) {
                // The row's cover and name views become the shared elements that animate into the
                // detail screen.
                toDetailPage(view.findViewById(R.id.ivCover),
                        view.findViewById(R.id.tvName),
                        music);
            }
        });
    }

    @Override

    public void onClickCallback(View view) {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_simple_recycler;
    }

    @Override
    public void initView() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recycler.addItemDecoration(new LinearGapDecoration(DimenUtil.dp2px(mContext, 14)));
        musicAdapter = new MusicAdapter(mContext, new ArrayList<>(), R.layout.item_music);
        musicAdapter.setShowRank(showRank);
        binding.recycler.setAdapter(musicAdapter);
        loadData();
    }

    //获取数据
    private void loadData() {
        showLoadingDialog();
        JsonUtil.loadListFromAssetsAsync(mContext, "music.json", Music.class, list -> {
            hideLoadingDialog();
            // Example: page 1 with size 30 gives items 30 to 59; a short last page keeps what is
            // left.
            int offset = pageNum * pageCount;
            // An offset past the end gives an empty page rather than an exception.
            list = list.subList(Math.min(offset, list.size()), Math.min(offset + pageCount, list.size()));
            musicAdapter.addAllAndClear(list);
        });
    }

    /**
     * Each pair links a view in this list to the transition name that MusicDetailActivity sets on
     * its own view in initView. The Music object travels to that screen as a serializable extra.
     */
    private void toDetailPage(ImageView ivCover, TextView tvName, Music music) {
        Intent intent = new Intent(mContext, MusicDetailActivity.class);
        intent.putExtra(MusicDetailActivity.EXTRA_MUSIC, music);
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.
                makeSceneTransitionAnimation(mContext,
                        Pair.create(ivCover, MusicDetailActivity.VIEW_NAME_HEADER_IMAGE),
                        Pair.create(tvName, MusicDetailActivity.VIEW_NAME_HEADER_TITLE));
        startActivity(intent, optionsCompat.toBundle());
    }
}

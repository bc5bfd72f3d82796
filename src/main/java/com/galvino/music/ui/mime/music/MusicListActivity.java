/*
 * Hosts a single MusicListFragment under a title, with both configured from intent extras.
 * initView sets the title from EXTRA_TITLE, builds the fragment from EXTRA_PAGE_NUM (default 0)
 * and EXTRA_SHOW_RANK (default false), puts it in the fragment container and then requests an
 * interstitial.
 */
package com.galvino.music.ui.mime.music;

import android.os.Bundle;
import android.view.View;

import com.galvino.music.databinding.ActivityMusicListBinding;
import com.galvino.music.ui.mime.music.fra.MusicListFragment;
import com.brarefen.basecore.CoreManager;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BaseViewModel;
import com.wyjiaoyan.miusejjbvtb.R;

public class MusicListActivity extends BaseActivity<ActivityMusicListBinding, BaseViewModel> {
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_PAGE_NUM = "EXTRA_PAGE_NUM";
    public static final String EXTRA_SHOW_RANK = "EXTRA_SHOW_RANK";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_music_list);
    }

    @Override

    public void bindEvent() {
    }

    @Override

    public void onClickCallback(View view) {

    }

    @Override

    public void initView() {
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        binding.topNavBar.getBinding().tvTitle.setText(title);

        int pageNum = getIntent().getIntExtra(EXTRA_PAGE_NUM, 0);
        boolean showRank = getIntent().getBooleanExtra(EXTRA_SHOW_RANK, false);
        // An int and a boolean select the fragment constructor that takes a page and a rank flag,
        // so the page size stays at the fragment's default of 30.
        MusicListFragment fragment = new MusicListFragment(pageNum, showRank);
        // replace swaps out any fragment the container already holds rather than stacking a second
        // one on top.
        mContext.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .commit();
        CoreManager.getInstance().showInterstitial(this);
    }
}

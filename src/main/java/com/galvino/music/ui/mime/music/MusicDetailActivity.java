/*
 * Shows one Music item passed as a serializable extra: its cover image, title, keyword, labels,
 * article text and lyrics, with a banner placed in a container. The cover and title views get the
 * same transition names that MusicListFragment pairs with its row views, so the shared-element
 * animation started there lands on these views.
 */
package com.galvino.music.ui.mime.music;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.galvino.music.databinding.ActivityMusicDetailBinding;
import com.galvino.music.entitys.Music;
import com.bumptech.glide.Glide;
import com.brarefen.basecore.CoreManager;
import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BaseViewModel;
import com.wyjiaoyan.miusejjbvtb.R;

public class MusicDetailActivity extends BaseActivity<ActivityMusicDetailBinding, BaseViewModel> {
    public static final String EXTRA_MUSIC = "EXTRA_MUSIC";
    public static final String VIEW_NAME_HEADER_IMAGE = "detail:header:image";
    public static final String VIEW_NAME_HEADER_TITLE = "detail:header:title";

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_music_detail);
    }

    @Override

    public void onClickCallback(View view) {

    }

    @Override

    public void initView() {
        // These names must equal the strings the caller passes to makeSceneTransitionAnimation, or
        // the shared elements will not animate.
        ViewCompat.setTransitionName(binding.ivCover, VIEW_NAME_HEADER_IMAGE);
        ViewCompat.setTransitionName(binding.topNavBar.getBinding().tvTitle, VIEW_NAME_HEADER_TITLE);
        // The extra must be present, because every field shown below is read from it.
        Music detailMusic = (Music) getIntent().getSerializableExtra(EXTRA_MUSIC);
        Glide.with(mContext)
                .load(detailMusic.picture)
                .placeholder(R.mipmap.image_placeholder)
                .into(binding.ivCover);
        binding.topNavBar.getBinding().tvTitle.setText(detailMusic.keyword);
        binding.tv1.setText("标题：" + detailMusic.title);
        binding.tv2.setText("关键词：" + detailMusic.keyword);
        binding.tv3.setText("日期：" + detailMusic.labels);

        binding.tvDesc.setText(detailMusic.article);

        // Drops a fixed prefix and then removes every newline and tab, so the lyrics show as one
        // unbroken run of text.
        binding.tvWord.setText(detailMusic.content.replace("歌曲歌词：", "").replaceAll("\n|\t", ""));
        CoreManager.getInstance().showBanner(this, binding.container5);
    }

    @Override

    public void bindEvent() {
    }
}

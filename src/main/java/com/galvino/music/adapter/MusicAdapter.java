/*
 * Binds each Music's title to tvName and loads its picture with Glide into ivCover behind a
 * placeholder. The rank column is shown or hidden for all rows at once.
 */
package com.galvino.music.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.bumptech.glide.Glide;
import com.galvino.music.entitys.Music;
import com.wyjiaoyan.miusejjbvtb.R;

import java.util.List;

/**
 * Song rows: cover, title and, when asked, the rank number.
 */
public class MusicAdapter extends BaseRecylerAdapter<Music> {
    private boolean showRank;

    public MusicAdapter(Context context, List<Music> list, int layoutId) {
        super(context, list, layoutId);
    }

    public void setShowRank(boolean showRank) {
        this.showRank = showRank;
        // Rebinds every row so the visible ones pick up the new rank visibility.
        notifyDataSetChanged();
    }

    @Override
    protected void onBind(ViewHolder holder, int position, Music music) {
        TextView tvRank = holder.getView(R.id.tvRank);
        tvRank.setVisibility(showRank ? View.VISIBLE : View.GONE);
        // Rank counts from 1, so the row at position 0 shows 1; the text is set even when the rank
        // is hidden.
        tvRank.setText(String.valueOf(position + 1));
        holder.<TextView>getView(R.id.tvName).setText(music.title);
        Glide.with(context).load(music.picture).placeholder(R.mipmap.image_placeholder).into(holder.<ImageView>getView(R.id.ivCover));
    }
}

/*
 * Loads each card's URL with Glide into ivCover and shows the placeholder image until the load
 * finishes. Glide.with(context) ties each request to that context's lifecycle.
 */
package com.galvino.music.adapter;

import android.content.Context;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.bumptech.glide.Glide;
import com.wyjiaoyan.miusejjbvtb.R;

import java.util.List;

/**
 * Cover cards of the home tab's card stack.
 */
public class CardAdapter extends BaseRecylerAdapter<String> {
    public CardAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBind(ViewHolder holder, int position, String url) {
        Glide.with(context).load(url).placeholder(R.mipmap.image_placeholder).into(holder.<android.widget.ImageView>getView(R.id.ivCover));
    }
}

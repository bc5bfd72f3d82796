/*
 * Shows each stored path string as it is in the row's tvName TextView; taps come through the base
 * adapter's listener with the path.
 */
package com.galvino.music.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.wyjiaoyan.miusejjbvtb.R;

import java.util.List;

/**
 * Paths of the audio files picked before.
 */
public class AudioHistoryAdapter extends BaseRecylerAdapter<String> {
    public AudioHistoryAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBind(ViewHolder holder, int position, String path) {
        holder.<TextView>getView(R.id.tvName).setText(path);
    }
}

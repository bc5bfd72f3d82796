/*
 * Fills each row from an IconLabel: its icon field is set as an image resource on ivIcon and its
 * label on tvLabel. Rows come from the base adapter's own copy of the list.
 */
package com.galvino.music.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.galvino.music.entitys.IconLabel;
import com.wyjiaoyan.miusejjbvtb.R;

import java.util.List;

public class IconLabelAdapter extends BaseRecylerAdapter<IconLabel> {
    public IconLabelAdapter(Context context, List<IconLabel> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBind(ViewHolder holder, int position, IconLabel iconLabel) {
        holder.<ImageView>getView(R.id.ivIcon).setImageResource(iconLabel.icon);
        holder.<TextView>getView(R.id.tvLabel).setText(iconLabel.label);
    }
}

/*
 * Lists courses by title, writing each CourseEntity's title into tvTitle; the course body is not
 * shown, and a tap hands the whole entity to the base adapter's listener.
 */
package com.galvino.music.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brarefen.common.base.BaseRecylerAdapter;
import com.galvino.music.entitys.CourseEntity;
import com.wyjiaoyan.miusejjbvtb.R;

import java.util.List;

public class CourseAdapter extends BaseRecylerAdapter<CourseEntity> {
    public CourseAdapter(Context context, List<CourseEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBind(ViewHolder holder, int position, CourseEntity course) {
        holder.<TextView>getView(R.id.tvTitle).setText(course.getTitle());
    }
}

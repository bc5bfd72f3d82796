/*
 * Puts a fixed gap above every row except the first, so rows are separated but the list has no
 * leading gap.
 */
package io.github.obledor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap between the rows of a linear list.
 */
public class LinearGapDecoration extends RecyclerView.ItemDecoration {
    private final int gap;

    public LinearGapDecoration(int gap) {
        this.gap = gap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views with no adapter position report -1 and also get no gap.
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = gap;
    }
}

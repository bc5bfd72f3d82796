/*
 * Stand-in for the card stack library (not served): lays the cards out as a stack, the top card
 * first and up to visibleCount behind it, each smaller by scaleInterval and shifted by
 * translationInterval (dp) toward stackFrom. swipe() animates the top card out; a sideways
 * drag past swipeThreshold in an allowed direction does the same, a shorter one springs back.
 */
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private final float density;
    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private float translationInterval = 8f;
    private float scaleInterval = 0.95f;
    private float swipeThreshold = 0.3f;
    private List<Direction> directions = Direction.HORIZONTAL;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    private Interpolator overlayInterpolator = new LinearInterpolator();
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    private int topPosition;
    private float dragX;
    private boolean swiping;

    public CardStackLayoutManager(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int last = Math.min(topPosition + visibleCount, state.getItemCount()) - 1;
        for (int position = last; position >= topPosition; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecoratedWithMargins(view, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            int depth = position - topPosition;
            float scale = (float) Math.pow(scaleInterval, depth);
            float shift = depth * translationInterval * density;
            view.setScaleX(scale);
            view.setScaleY(scale);
            // Only StackFrom.Right shifts the cards behind, and only along x. Every other value,
            // including those the library offsets vertically, leaves them unshifted, and no
            // translationY is set.
            view.setTranslationX(depth == 0 ? dragX : stackFrom == StackFrom.Right ? shift : 0);
        }
    }

    void swipe() {
        if (swipeableMethod.automatic()) swipeOut(swipeAnimationSetting.direction, swipeAnimationSetting.duration, swipeAnimationSetting.interpolator);
    }

    private void swipeOut(Direction direction, int duration, Interpolator interpolator) {
        View top = findViewByPosition(topPosition);
        if (top == null || swiping) return;
        swiping = true;
        top.animate()
                .translationX(direction == Direction.Left ? -2f * getWidth() : 2f * getWidth())
                .setDuration(duration)
                .setInterpolator(interpolator)
                .withEndAction(() -> {
                    swiping = false;
                    dragX = 0;
                    topPosition++;
                    requestLayout();
                })
                .start();
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal && swipeableMethod.manual();
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical && swipeableMethod.manual();
    }

    /**
     * Only horizontal drags move the top card. With no scrollVerticallyBy here, a vertical drag
     * does nothing even when canScrollVertically is true, unlike the library, which also swipes
     * cards up and down.
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        dragX -= dx;
        requestLayout();
        return dx;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE) return;
        Direction direction = dragX < 0 ? Direction.Left : Direction.Right;
        if (Math.abs(dragX) >= swipeThreshold * getWidth() && directions.contains(direction)) {
            swipeOut(direction, Duration.Fast.duration, overlayInterpolator);
        } else {
            dragX = 0;
            requestLayout();
        }
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
    }

    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
    }

    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        this.swipeableMethod = swipeableMethod;
    }

    public void setOverlayInterpolator(Interpolator overlayInterpolator) {
        this.overlayInterpolator = overlayInterpolator;
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting;
    }
}

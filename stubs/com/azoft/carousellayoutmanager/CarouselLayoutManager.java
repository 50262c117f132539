/*
 * A small stand-in for the com.azoft carousellayoutmanager library, which is not served by the
 * registries here. Only what MainFragment uses: a horizontal carousel of equally sized items whose
 * first item starts centred, with a PostLayoutListener told each child's distance from the centre.
 * The circleLayout loop is left out (the flag is accepted and ignored), and only HORIZONTAL exists.
 */
package com.azoft.carousellayoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;

    private PostLayoutListener postLayoutListener;
    /** How far, in px, the row has been scrolled from the first item sitting at the centre. */
    private int scrollOffset;
    private int itemWidth;

    /**
     * Orientation is also ignored here. The library's manager can lay out vertically, and with
     * circleLayout it loops the items.
     */
    public CarouselLayoutManager(int orientation, boolean circleLayout) {
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        detachAndScrapAttachedViews(recycler);
        View first = recycler.getViewForPosition(0);
        addView(first);
        measureChildWithMargins(first, 0, 0);
        itemWidth = getDecoratedMeasuredWidth(first);
        detachAndScrapView(first, recycler);
        scrollOffset = Math.max(0, Math.min(scrollOffset, (state.getItemCount() - 1) * itemWidth));
        fill(recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = Math.max(-scrollOffset, Math.min((state.getItemCount() - 1) * itemWidth - scrollOffset, dx));
        scrollOffset += consumed;
        detachAndScrapAttachedViews(recycler);
        fill(recycler, state);
        return consumed;
    }

    /** Lays out the items that can be seen around the centre, then recycles the rest of the scrap. */
    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int centre = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2;
        int middle = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2;
        int from = Math.max(0, (scrollOffset - centre) / itemWidth - 1);
        int to = Math.min(state.getItemCount() - 1, (scrollOffset + centre) / itemWidth + 1);
        for (int i = from; i <= to; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            int left = centre + i * itemWidth - scrollOffset - width / 2;
            layoutDecoratedWithMargins(child, left, middle - height / 2, left + width, middle - height / 2 + height);
            if (postLayoutListener != null) {
                postLayoutListener.transformChild(child, (float) (i * itemWidth - scrollOffset) / itemWidth);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    public interface PostLayoutListener {
        /**
         * @param itemPositionToCenterDiff the child's distance from the centre in item widths,
         *                                 negative to the left
         */
        void transformChild(View child, float itemPositionToCenterDiff);
    }
}

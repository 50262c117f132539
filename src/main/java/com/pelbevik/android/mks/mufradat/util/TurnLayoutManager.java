package com.pelbevik.android.mks.mufradat.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that bends its list along an arc. After every layout and scroll each child
 * is moved sideways so that, at its centre row, its start edge (END: its end edge) lies on a circle
 * of radius px: the row at the list's centre sits peekDistance px from the gravity edge, and rows
 * further away curve back toward that edge. Only the vertical list that the harakat screen uses is
 * bent. With rotate each child is also turned by the arc's angle.
 */
public class TurnLayoutManager extends LinearLayoutManager {
    private final int gravity;
    private final int radius;
    private final int peekDistance;
    private final boolean rotate;

    public TurnLayoutManager(Context context, int gravity, int orientation, int radius, int peekDistance, boolean rotate) {
        super(context, orientation, false);
        this.gravity = gravity;
        this.radius = radius;
        this.peekDistance = peekDistance;
        this.rotate = rotate;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        bendChildren();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        bendChildren();
        return scrolled;
    }

    private void bendChildren() {
        // In RTL the sides swap, so a gravity other than END bends against the right edge.
        boolean end = (gravity == Gravity.END) != (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
        int listCentre = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childCentre = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2;
            // Distance from the centre row along the list, kept within the circle.
            double d = Math.max(-radius, Math.min(radius, childCentre - listCentre));
            // Example: radius 1000, peekDistance 100, d 600 gives sqrt(1000000 - 360000) = 800.
            // The shift is then 100 - (1000 - 800) = -100, so the row sits 100 px past the edge.
            int shift = peekDistance - (int) Math.round(radius - Math.sqrt((double) radius * radius - d * d));
            int left = end ? getWidth() - getPaddingRight() - shift - getDecoratedMeasuredWidth(child)
                    : getPaddingLeft() + shift;
            // The offset is taken against the current left, so repeated bends land in the same
            // place instead of adding up.
            child.offsetLeftAndRight(left - getDecoratedLeft(child));
            // With d 600 and radius 1000 the turn is asin(0.6) ≈ 36.9°, mirrored for END.
            if (rotate) child.setRotation((float) Math.toDegrees(Math.asin(d / radius)) * (end ? -1 : 1));
        }
    }
}

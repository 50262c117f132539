/*
 * A small stand-in for the com.azoft carousellayoutmanager library, which is not served by the
 * registries here: when scrolling stops, glides the child nearest the centre to the centre.
 */
package com.azoft.carousellayoutmanager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int centre = (recyclerView.getPaddingLeft() + recyclerView.getWidth() - recyclerView.getPaddingRight()) / 2;
        int delta = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int d = (layoutManager.getDecoratedLeft(child) + layoutManager.getDecoratedRight(child)) / 2 - centre;
            if (Math.abs(d) < Math.abs(delta)) delta = d;
        }
        if (delta != 0) recyclerView.smoothScrollBy(delta, 0);
    }
}

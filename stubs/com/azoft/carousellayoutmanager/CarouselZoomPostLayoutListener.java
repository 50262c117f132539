/*
 * A small stand-in for the com.azoft carousellayoutmanager library, which is not served by the
 * registries here: shrinks each child by its distance from the centre.
 */
package com.azoft.carousellayoutmanager;

import android.view.View;

public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @Override
    public void transformChild(View child, float itemPositionToCenterDiff) {
        float scale = 1 - 0.3f * Math.min(Math.abs(itemPositionToCenterDiff), 1);
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}

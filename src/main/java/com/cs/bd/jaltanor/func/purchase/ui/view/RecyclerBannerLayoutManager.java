/*
 * Lays out the banner pages as a LinearLayoutManager does, then, after every layout and every
 * scroll, calls applySpaceAndScale to move and scale each visible page. Only the page's
 * translation and scale change, so the scroll amounts and positions RecyclerView uses stay those
 * of the superclass. findCenterView supplies the centre page for getCurrentPosition and for the
 * spacing. smoothScrollToPosition wraps or clamps the target and then uses a scroller that stops
 * with the page in the middle. The public fields are read on each call, so a change to them shows
 * at the next layout or scroll.
 */
package com.cs.bd.jaltanor.func.purchase.ui.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout manager of RecyclerBanner: a row (or column) of pages with itemSpace pixels between
 * them, the page nearest the centre drawn centerScale times larger and the others shrinking with
 * their distance from it. moveSpeed scales the speed of smooth scrolls; with loopEnabled a scroll
 * past either end goes round to the other end.
 */
public class RecyclerBannerLayoutManager extends LinearLayoutManager {

    public int itemSpace = 0;
    public float centerScale = 1f;
    public float moveSpeed = 1f;
    public boolean loopEnabled = false;

    private final Context context;

    public RecyclerBannerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        this.context = context;
    }

    /** The adapter position of the page nearest the centre; 0 when there is none. */
    public int getCurrentPosition() {
        // Returns 0 when nothing is laid out, for example with an empty adapter.
        View center = findCenterView();
        return center == null ? 0 : getPosition(center);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Runs after the superclass has placed the children, so their positions are final.
        super.onLayoutChildren(recycler, state);
        applySpaceAndScale();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The superclass's scroll amount is returned unchanged, because translation and scale only
        // change how pages are drawn.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        applySpaceAndScale();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        applySpaceAndScale();
        return scrolled;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        int count = getItemCount();
        // With no items there is no target to scroll to.
        if (count == 0) return;
        if (loopEnabled) {
            // With 5 items, -1 becomes 4 and 7 becomes 2.
            position = ((position % count) + count) % count;
        } else {
            // Without looping, 7 becomes 4 with 5 items, and -2 becomes 0.
            position = Math.max(0, Math.min(position, count - 1));
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(context) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // A moveSpeed of 2 halves the time per pixel, which makes the scroll twice as
                // fast; 0 or a negative value counts as 1.
                float speed = moveSpeed > 0 ? moveSpeed : 1f;
                return super.calculateSpeedPerPixel(displayMetrics) / speed;
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Brings the page to the centre of the banner.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private View findCenterView() {
        int center = getOrientation() == HORIZONTAL ? getWidth() / 2 : getHeight() / 2;
        View nearest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) continue;
            // Decorated bounds do not include translation, so the offsets set in
            // applySpaceAndScale do not feed back into this search. On a tie the earlier child
            // wins, because the comparison is strict.
            int distance = Math.abs(childCenter(child) - center);
            if (distance < best) {
                best = distance;
                nearest = child;
            }
        }
        return nearest;
    }

    private int childCenter(View child) {
        return getOrientation() == HORIZONTAL
                ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2
                : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2;
    }

    /** Spreads the pages by itemSpace and scales each by its distance from the centre. */
    private void applySpaceAndScale() {
        boolean horizontal = getOrientation() == HORIZONTAL;
        int size = horizontal ? getWidth() : getHeight();
        // A width or height of 0 means the view has not been measured yet.
        if (size == 0) return;
        float center = size / 2f;
        int current = getCurrentPosition();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) continue;
            float childSize = horizontal ? child.getWidth() : child.getHeight();
            // A page one full width right of centre moves itemSpace px further right; with
            // itemSpace 20, width 400 and a centre 400 px away, it moves 20 px. A page that has no
            // size yet is offset by its distance in positions from the current page.
            float offset = childSize <= 0
                    ? itemSpace * (getPosition(child) - current)
                    : itemSpace * (childCenter(child) - center) / childSize;
            float distance = Math.abs(childCenter(child) - center);
            // The fraction reaches 1 once a page is one page-size or more from the centre.
            float fraction = childSize <= 0 ? 1f : Math.min(1f, distance / childSize);
            // With centerScale 1.2, the centred page is 1.2, a page half a page-size away is 1.1,
            // and pages further away are 1.0.
            float scale = centerScale - (centerScale - 1f) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (horizontal) {
                child.setTranslationX(offset);
            } else {
                child.setTranslationY(offset);
            }
        }
    }
}

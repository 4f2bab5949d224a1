// Stand-in for PlayerBase (com.kk.taurus.playerbase, jiajunhui/PlayerBase): the container that holds the video's
// render view and, above it, the cover views of the receiver group.
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.receiver.BaseCover;

public class SuperContainer extends FrameLayout {
    private final FrameLayout mRenderContainer;
    private final FrameLayout mCoverContainer;
    /**
     * In this stub the two gesture flags are only stored and read back, while the library's
     * SuperContainer uses them to switch its touch-gesture handling on and off.
     */
    private boolean gestureEnable = true;
    private boolean gestureScrollEnable = true;

    public SuperContainer(Context context) {
        super(context);
        mRenderContainer = new FrameLayout(context);
        mCoverContainer = new FrameLayout(context);
        addView(mRenderContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mCoverContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setGestureEnable(boolean enable) {
        gestureEnable = enable;
    }

    public void setGestureScrollEnable(boolean enable) {
        gestureScrollEnable = enable;
    }

    public boolean isGestureEnable() {
        return gestureEnable;
    }

    public boolean isGestureScrollEnable() {
        return gestureScrollEnable;
    }

    public void setRenderView(View view) {
        mRenderContainer.removeAllViews();
        if (view != null) {
            mRenderContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
        }
    }

    /** Lays the cover above the covers of lower or equal level. */
    public void addCover(BaseCover cover) {
        View view = cover.getView();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        int index = mCoverContainer.getChildCount();
        for (int i = 0; i < mCoverContainer.getChildCount(); i++) {
            Object tag = mCoverContainer.getChildAt(i).getTag(R_COVER_LEVEL);
            if (tag instanceof Integer && (Integer) tag > cover.getCoverLevel()) {
                index = i;
                break;
            }
        }
        view.setTag(R_COVER_LEVEL, cover.getCoverLevel());
        mCoverContainer.addView(view, index, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void removeCover(BaseCover cover) {
        mCoverContainer.removeView(cover.getView());
    }

    public void removeAllCovers() {
        mCoverContainer.removeAllViews();
    }

    private static final int R_COVER_LEVEL = 0x7e000001;
}

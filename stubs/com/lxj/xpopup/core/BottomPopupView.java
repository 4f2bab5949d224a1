// Stand-in for XPopup (com.lxj.xpopup, li-xiaojun/XPopup): a popup whose content sits at the bottom of
// the screen, inflated from getImplLayoutId() into bottomPopupContainer.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


public class BottomPopupView extends BasePopupView {
    /**
     * A plain FrameLayout here, so the content cannot be dragged down to dismiss as in XPopup's
     * drag layout.
     */
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = new FrameLayout(context);
        bottomPopupContainer.setClickable(true);
    }

    @Override
    protected void initPopupContent() {
        if (bottomPopupContainer.getParent() == null) {
            addView(bottomPopupContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        if (bottomPopupContainer.getChildCount() == 0 && getImplLayoutId() != 0) {
            View impl = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), bottomPopupContainer, false);
            bottomPopupContainer.addView(impl);
        }
    }

    @Override
    public View getPopupContentView() {
        return bottomPopupContainer;
    }

    @Override
    public View getPopupImplView() {
        return bottomPopupContainer.getChildCount() > 0 ? bottomPopupContainer.getChildAt(0) : null;
    }

    @Override
    public void destroy() {
        super.destroy();
        bottomPopupContainer.removeAllViews();
    }
}

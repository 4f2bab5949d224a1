// Stand-in for XPopup (com.lxj.xpopup, li-xiaojun/XPopup): a popup whose content sits in the middle of
// the screen, inflated from getImplLayoutId() into centerPopupContainer.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = new FrameLayout(context);
        centerPopupContainer.setClickable(true);
    }

    @Override
    protected void initPopupContent() {
        if (centerPopupContainer.getParent() == null) {
            addView(centerPopupContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        if (centerPopupContainer.getChildCount() == 0 && getImplLayoutId() != 0) {
            View impl = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), centerPopupContainer, false);
            centerPopupContainer.addView(impl);
        }
    }

    @Override
    public View getPopupContentView() {
        return centerPopupContainer;
    }

    @Override
    public View getPopupImplView() {
        return centerPopupContainer.getChildCount() > 0 ? centerPopupContainer.getChildAt(0) : null;
    }

    @Override
    public void destroy() {
        super.destroy();
        centerPopupContainer.removeAllViews();
    }
}

// Stand-in for XPopup (com.lxj.xpopup, li-xiaojun/XPopup): a popup whose content fills the screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    protected View contentView;

    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        if (getChildCount() == 0 && getImplLayoutId() != 0) {
            contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}

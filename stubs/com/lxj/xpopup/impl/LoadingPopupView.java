// Stand-in for XPopup (com.lxj.xpopup, li-xiaojun/XPopup): the centred loading popup. Its layout is the
// one given (bindLayoutId), or a spinner with a title when none is; title is shown in tv_title.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;


import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    protected int bindLayoutId;
    public CharSequence title;
    public TextView tv_title;

    public LoadingPopupView(Context context) {
        this(context, 0);
    }

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (bindLayoutId == 0 && centerPopupContainer.getChildCount() == 0) {
            // Built in code here, and found by its tag, while XPopup inflates its own loading
            // layout resource, which holds a tv_title TextView.
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.addView(new ProgressBar(getContext()));
            TextView text = new TextView(getContext());
            text.setTag("tv_title");
            box.addView(text);
            centerPopupContainer.addView(box);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        View impl = getPopupImplView();
        if (impl != null) {
            int id = getResources().getIdentifier("tv_title", "id", getContext().getPackageName());
            View found = id != 0 ? impl.findViewById(id) : null;
            if (found == null) found = impl.findViewWithTag("tv_title");
            if (found instanceof TextView) tv_title = (TextView) found;
        }
        setup();
    }

    /** Shows the title in tv_title, hiding it when the title is empty. */
    public void setup() {
        if (tv_title == null) return;
        if (!TextUtils.isEmpty(title)) {
            tv_title.setVisibility(VISIBLE);
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(GONE);
        }
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        setup();
        return this;
    }
}

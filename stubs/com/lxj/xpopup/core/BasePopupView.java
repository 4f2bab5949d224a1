// Stand-in for XPopup (com.lxj.xpopup, li-xiaojun/XPopup): the popup base. show() lays the popup as a
// full-size overlay on its activity's window (shadow background, touch-outside and back dismissal
// per PopupInfo), builds its content once (initPopupContent, then onCreate) and calls beforeShow and
// onShow; dismiss() takes it off and calls onDismiss, and onDestroy when isDestroyOnDismiss is set.
// It is a LifecycleOwner: created with its content, resumed while shown, destroyed with destroy().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;


import com.lxj.xpopup.enums.PopupStatus;

/**
 * Unlike XPopup, which runs the popupAnimation entry and exit animations over animationDuration
 * and only reaches Show or Dismiss when they end, this stub animates nothing and sets the status
 * at once inside show() and dismiss().
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    protected boolean isCreated = false;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
        setFocusableInTouchMode(true);
    }

    /** The layout of the popup's own content; 0 means none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Inflates getImplLayoutId() straight into the popup; subclasses put it into their container. */
    protected void initPopupContent() {
        if (getImplLayoutId() != 0 && getChildCount() == 0) {
            inflate(getContext(), getImplLayoutId(), this);
        }
    }

    /** The view that holds the popup's content. */
    public View getPopupContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** The inflated content layout. */
    public View getPopupImplView() {
        return getPopupContentView();
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) return this;
        if (popupStatus == PopupStatus.Showing || popupStatus == PopupStatus.Show) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        popupStatus = PopupStatus.Showing;
        if (!isCreated) {
            initPopupContent();
            isCreated = true;
            if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
                lifecycleRegistry = new LifecycleRegistry(this);
            }
            onCreate();
            lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() == null) {
            decorView.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? popupInfo.shadowBgColor : Color.TRANSPARENT);
        beforeShow();
        // autoOpenSoftInput is never read here, so no keyboard opens on show, unlike XPopup.
        if (popupInfo.isRequestFocus) requestFocus();
        popupStatus = PopupStatus.Show;
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        onShow();
        return this;
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismissing || popupStatus == PopupStatus.Dismiss) return;
        popupStatus = PopupStatus.Dismissing;
        beforeDismiss();
        clearFocus();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        popupStatus = PopupStatus.Dismiss;
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        onDismiss();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) destroy();
    }

    /** Releases the content; a later show() builds it again. */
    public void destroy() {
        onDestroy();
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        }
        removeAllViews();
        isCreated = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo != null
                && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
            View content = getPopupContentView();
            Rect rect = new Rect();
            if (content != null) content.getHitRect(rect);
            if (content == null || !rect.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isShow()) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo != null
                    && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding class for {@code dialog_permission_denied_forever.xml}.
 *
 * 权限永久被拒绝弹窗 布局绑定。
 */
public final class DialogPermissionDeniedForeverBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView messageText;

  /**
   * rootView and contentLayout are both FrameLayout. Passing them in reverse still compiles and
   * makes getRoot return contentLayout instead.
   */
  public DialogPermissionDeniedForeverBinding(
      @NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

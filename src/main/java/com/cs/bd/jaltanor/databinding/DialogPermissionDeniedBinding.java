package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding class for {@code dialog_permission_denied.xml}.
 *
 * 权限被拒绝提示弹窗 布局绑定。
 */
public final class DialogPermissionDeniedBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView messageText;

  /**
   * rootView and contentLayout are both FrameLayout. Passing them in reverse still compiles and
   * makes getRoot return contentLayout instead.
   */
  public DialogPermissionDeniedBinding(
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

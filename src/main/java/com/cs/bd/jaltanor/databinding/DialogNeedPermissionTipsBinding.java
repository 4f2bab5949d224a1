package com.cs.bd.jaltanor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding class for {@code dialog_need_permission_tips.xml}.
 *
 * 需要权限提示弹窗 布局绑定。
 */
public final class DialogNeedPermissionTipsBinding implements ViewBinding {

  /**
   * Declares no view fields, so no child view can be reached through this binding.
   */
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}

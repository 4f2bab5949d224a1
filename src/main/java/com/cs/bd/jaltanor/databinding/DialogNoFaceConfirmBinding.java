package com.cs.bd.jaltanor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding class for {@code dialog_no_face_confirm.xml}.
 *
 * 未检测到人脸确认弹窗 布局绑定。
 */
public final class DialogNoFaceConfirmBinding implements ViewBinding {

  /**
   * Declares no view fields, so no child view can be reached through this binding.
   */
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}

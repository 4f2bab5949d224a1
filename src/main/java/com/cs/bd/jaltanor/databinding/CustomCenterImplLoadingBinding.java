package com.cs.bd.jaltanor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding class for {@code custom_center_impl_loading.xml}.
 *
 * 带加载态的自定义中央实现 布局绑定。
 */
public final class CustomCenterImplLoadingBinding implements ViewBinding {

  /**
   * Declares no view fields, so no child view can be reached through this binding.
   */
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}

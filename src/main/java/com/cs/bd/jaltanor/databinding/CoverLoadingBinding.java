package com.cs.bd.jaltanor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding class for {@code cover_loading.xml}.
 *
 * 加载中状态的视图容器。
 */
public final class CoverLoadingBinding implements ViewBinding {

  /**
   * Declares no view fields, so no child view can be reached through this binding.
   */
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}

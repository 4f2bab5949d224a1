package com.cs.bd.jaltanor.databinding;

import com.jaltanor.editor.R;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding class for {@code cover_error.xml}.
 *
 * 加载失败状态的视图容器。
 */
public final class CoverErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public CoverErrorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }


  /**
   * Declares no view fields, so no child view can be reached through this binding.
   */
  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.cover_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverErrorBinding bind(@NonNull View rootView) {
    return new CoverErrorBinding((FrameLayout) rootView);
  }
}

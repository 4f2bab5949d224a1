/*
 * Holds the FrameLayout root of custom_center_impl_loading and nothing more. With no required
 * children, bind cannot fail on a missing id, only with a ClassCastException on a root of the
 * wrong class.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltanor.editor.R;

/**
 * Binding class for {@code custom_center_impl_loading.xml}.
 *
 * 带加载态的自定义中央实现 布局绑定。
 */
public final class CustomCenterImplLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public CustomCenterImplLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }


  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCenterImplLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped until the view is added
    // somewhere else.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCenterImplLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_center_impl_loading, parent, false);
    // The add happens after inflation, so parent must be non-null whenever the flag is true, or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCenterImplLoadingBinding bind(@NonNull View rootView) {
    // The cast is the only check made on the view.
    return new CustomCenterImplLoadingBinding((FrameLayout) rootView);
  }
}

/*
 * Keeps the FrameLayout root inflated from dialog_retain_style_1 and returns it from getRoot. No
 * child views are bound.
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
 * Binding class for {@code dialog_retain_style1.xml}.
 *
 * 留存弹窗样式 1 布局绑定。
 */
public final class DialogRetainStyle1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public DialogRetainStyle1Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }


  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRetainStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRetainStyle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout resource is dialog_retain_style_1, with an underscore before the digit. Passing
    // parent without attaching still yields proper layout params for the root.
    View root = inflater.inflate(R.layout.dialog_retain_style_1, parent, false);
    // parent must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetainStyle1Binding bind(@NonNull View rootView) {
    // A root of any other class throws ClassCastException.
    return new DialogRetainStyle1Binding((FrameLayout) rootView);
  }
}

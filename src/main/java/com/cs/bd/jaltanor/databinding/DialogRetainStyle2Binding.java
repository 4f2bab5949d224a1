/*
 * Keeps the FrameLayout root inflated from dialog_retain_style_2 and returns it from getRoot. No
 * child views are looked up.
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
 * Binding class for {@code dialog_retain_style2.xml}.
 *
 * 留存弹窗样式 2 布局绑定。
 */
public final class DialogRetainStyle2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public DialogRetainStyle2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }


  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRetainStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRetainStyle2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates dialog_retain_style_2. A non-null parent supplies the root's layout params without
    // attaching it.
    View root = inflater.inflate(R.layout.dialog_retain_style_2, parent, false);
    // attachToParent true with parent null fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetainStyle2Binding bind(@NonNull View rootView) {
    // ClassCastException if the root is not a FrameLayout.
    return new DialogRetainStyle2Binding((FrameLayout) rootView);
  }
}

/*
 * Binds dialog_common_confirm by casting its root to ConstraintLayout and exposing that one object
 * under two public names. No child is looked up, so bind can fail only on a root of the wrong
 * class.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

/**
 * Binding class for {@code dialog_common_confirm.xml}.
 *
 * 通用确认弹窗 布局绑定。
 */
public final class DialogCommonConfirmBinding implements ViewBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Always the same instance as rootView, because the constructor assigns both fields from its
   * single argument.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public DialogCommonConfirmBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView) {
    this.rootView = rootView;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout_ attributes when parent
    // is non-null.
    View root = inflater.inflate(R.layout.dialog_common_confirm, parent, false);
    // parent must be non-null when attaching, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonConfirmBinding bind(@NonNull View rootView) {
    // ClassCastException if the root is not a ConstraintLayout.
    return new DialogCommonConfirmBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView);
  }
}

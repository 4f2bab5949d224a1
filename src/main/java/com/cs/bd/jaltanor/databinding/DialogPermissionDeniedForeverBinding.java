/*
 * Binds dialog_permission_denied_forever. bind requires content_layout and then
 * tv_permission_navigate under a FrameLayout root, and throws a NullPointerException naming the
 * first one absent. The constructor keeps the root and the TextView, and drops the content layout
 * after its presence has been checked.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

/**
 * Binding class for {@code dialog_permission_denied_forever.xml}.
 *
 * 权限永久被拒绝弹窗 布局绑定。
 */
public final class DialogPermissionDeniedForeverBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvPermissionNavigate;

  /**
   * contentLayout and rootView are both FrameLayout. Swapping them compiles, and getRoot would
   * then return the inner layout.
   */
  public DialogPermissionDeniedForeverBinding(
      @NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout,
      @NonNull TextView tvPermissionNavigate) {
    this.rootView = rootView;
    this.tvPermissionNavigate = tvPermissionNavigate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionDeniedForeverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionDeniedForeverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout_ attributes when parent
    // is non-null.
    View root = inflater.inflate(R.layout.dialog_permission_denied_forever, parent, false);
    // parent must be non-null when attaching, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionDeniedForeverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the TextView, so content_layout is what the message names if both are
      // absent.
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_permission_navigate;
      TextView tvPermissionNavigate = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionNavigate == null) {
        break missingId;
      }

      // ClassCastException if the root is not a FrameLayout.
      return new DialogPermissionDeniedForeverBinding((FrameLayout) rootView, contentLayout, tvPermissionNavigate);
    }
    // With only the TextView missing, id is R.id.tv_permission_navigate, and the message ends in
    // id/tv_permission_navigate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

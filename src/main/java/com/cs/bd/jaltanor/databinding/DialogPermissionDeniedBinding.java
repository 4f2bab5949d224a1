/*
 * Binds dialog_permission_denied. bind requires content_layout and then tv_permission_request
 * under a FrameLayout root, and throws a NullPointerException naming the first one absent. The
 * content layout is passed to the constructor, but only the root and the TextView are kept.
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
 * Binding class for {@code dialog_permission_denied.xml}.
 *
 * 权限被拒绝提示弹窗 布局绑定。
 */
public final class DialogPermissionDeniedBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvPermissionRequest;

  /**
   * contentLayout and rootView share the FrameLayout type. Passing them swapped compiles and makes
   * getRoot return the inner layout.
   */
  public DialogPermissionDeniedBinding(
      @NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout,
      @NonNull TextView tvPermissionRequest) {
    this.rootView = rootView;
    this.tvPermissionRequest = tvPermissionRequest;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent supplies layout params for the root without attaching it.
    View root = inflater.inflate(R.layout.dialog_permission_denied, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionDeniedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content_layout is looked up first, so it is the id reported when both views are missing.
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_permission_request;
      TextView tvPermissionRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionRequest == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new DialogPermissionDeniedBinding((FrameLayout) rootView, contentLayout, tvPermissionRequest);
    }
    // If only the TextView is missing, the message ends in id/tv_permission_request.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps the LinearLayout root of dialog_no_face_confirm and returns it from getRoot. No child
 * views are looked up or stored.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltanor.editor.R;

/**
 * Binding class for {@code dialog_no_face_confirm.xml}.
 *
 * 未检测到人脸确认弹窗 布局绑定。
 */
public final class DialogNoFaceConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public DialogNoFaceConfirmBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }


  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoFaceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoFaceConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With a non-null parent, the root's layout_ attributes become real layout params even though
    // it is not attached here.
    View root = inflater.inflate(R.layout.dialog_no_face_confirm, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoFaceConfirmBinding bind(@NonNull View rootView) {
    // A root of another class throws ClassCastException.
    return new DialogNoFaceConfirmBinding((LinearLayout) rootView);
  }
}

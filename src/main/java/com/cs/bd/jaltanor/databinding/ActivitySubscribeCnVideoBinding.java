/*
 * Keeps the FrameLayout root of the activity_subscribe_cn_video layout and returns it from
 * getRoot. No child views are looked up. Both inflate overloads end in bind, and bind only casts
 * the root.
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
 * Binding class for {@code activity_subscribe_cn_video.xml}.
 *
 * 会员订阅页（视频版） 布局绑定。
 */
public final class ActivitySubscribeCnVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public ActivitySubscribeCnVideoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }


  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeCnVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeCnVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching still lets a non-null parent build the root's
    // layout params. Attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_subscribe_cn_video, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeCnVideoBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a FrameLayout.
    return new ActivitySubscribeCnVideoBinding((FrameLayout) rootView);
  }
}

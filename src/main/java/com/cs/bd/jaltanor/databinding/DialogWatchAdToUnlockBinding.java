/*
 * Binds dialog_watch_ad_to_unlock. bind requires iv_close, title_text, message_text and tv_unlock
 * under a RelativeLayout root, in that order, and throws a NullPointerException naming the first
 * one absent. The constructor keeps ivClose and tvUnlock alongside the root. The two texts only
 * have to be present.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

/**
 * Binding class for {@code dialog_watch_ad_to_unlock.xml}.
 *
 * 看广告解锁弹窗 布局绑定。
 */
public final class DialogWatchAdToUnlockBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as LinearLayout, so the view under tv_unlock must be a LinearLayout or subclass, or bind
   * throws ClassCastException. It cannot be used as a TextView.
   */
  @NonNull
  public final LinearLayout tvUnlock;

  /**
   * Arguments run root, icon, two texts, then tvUnlock. Only the root, ivClose and
   * tvUnlock stay reachable through this binding.
   */
  public DialogWatchAdToUnlockBinding(
      @NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull LinearLayout tvUnlock) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatchAdToUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchAdToUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent supplies layout params for the root without attaching it.
    View root = inflater.inflate(R.layout.dialog_watch_ad_to_unlock, parent, false);
    // parent must be non-null when this flag is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchAdToUnlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // title_text and message_text are presence checks only; no field holds them after
      // construction.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // tv_unlock is checked last, so it is reported only when the three earlier views exist.
      id = R.id.tv_unlock;
      LinearLayout tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogWatchAdToUnlockBinding((RelativeLayout) rootView, ivClose, titleText, messageText, tvUnlock);
    }
    // With message_text absent, id is R.id.message_text, and the message ends in id/message_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

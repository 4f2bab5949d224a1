/*
 * Binds dialog_reward_interstitial_tip. bind requires five children under a RelativeLayout root,
 * in this order: iv_close, lav_loading, subtitle_text, tv_time and extra_text. It stops at the
 * first absent one with a NullPointerException naming it. The constructor keeps the root, ivClose,
 * lavLoading and tvTime. The two plain texts are checked and then dropped.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cs.bd.jaltanor.widget.AppTextView;
import com.jaltanor.editor.R;

/**
 * Binding class for {@code dialog_reward_interstitial_tip.xml}.
 */
public final class DialogRewardInterstitialTipBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as LottieAnimationView, so the view under lav_loading must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final AppTextView tvTime;

  /**
   * tvTime is an AppTextView, while subtitleText and extraText are plain TextView on either
   * side of it. Swapping those two compiles silently, and argument order differs from field order.
   */
  public DialogRewardInterstitialTipBinding(
      @NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LottieAnimationView lavLoading, @NonNull TextView subtitleText,
      @NonNull AppTextView tvTime, @NonNull TextView extraText) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lavLoading = lavLoading;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardInterstitialTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardInterstitialTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout_ attributes when parent
    // is non-null.
    View root = inflater.inflate(R.layout.dialog_reward_interstitial_tip, parent, false);
    // parent must be non-null when attaching, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardInterstitialTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lav_loading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      // subtitle_text is required even though no field keeps it. Removing it from the layout makes
      // every bind fail.
      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // tv_time must be an AppTextView, whereas the texts on either side of it only need to be
      // TextView.
      id = R.id.tv_time;
      AppTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // extra_text is checked last, so it is reported only when the four earlier views are all
      // present.
      id = R.id.extra_text;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogRewardInterstitialTipBinding((RelativeLayout) rootView, ivClose, lavLoading, subtitleText, tvTime, extraText);
    }
    // With lav_loading missing, id is R.id.lav_loading, and the later three lookups have not run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

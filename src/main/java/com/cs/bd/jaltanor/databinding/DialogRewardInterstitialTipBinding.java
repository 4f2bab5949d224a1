package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cs.bd.jaltanor.widget.AppTextView;

/**
 * Binding class for {@code dialog_reward_interstitial_tip.xml}.
 */
public final class DialogRewardInterstitialTipBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppTextView titleText;

  /**
   * titleText is an AppTextView, while subtitleText and extraText are plain TextView on either
   * side of it. Swapping those two compiles silently, and argument order differs from field order.
   */
  public DialogRewardInterstitialTipBinding(
      @NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
      @NonNull LottieAnimationView animationView, @NonNull TextView subtitleText,
      @NonNull AppTextView titleText, @NonNull TextView extraText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.animationView = animationView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

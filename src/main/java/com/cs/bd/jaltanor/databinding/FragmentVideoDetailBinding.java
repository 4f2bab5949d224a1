/*
 * Gives typed access to the fragment_video_detail layout's views. They cover navigation, a cover
 * image, a Lottie animation, a load-failure group with its text, title and apply labels, a share
 * control and a VideoContainer. Inflate builds the tree and passes it to bind. bind checks twelve
 * child IDs in order and throws naming the first absent one; when all are present, every one is
 * stored in a field.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cs.bd.jaltanor.widget.AppTextView;
import com.cs.bd.jaltanor.widget.VideoContainer;
import com.jaltanor.editor.R;

/**
 * Binding for a single video detail screen with a ConstraintLayout root, a rlLoadFail, a loading
 * animation and a VideoContainer.
 */
public final class FragmentVideoDetailBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is separate from contentLayout, a child ConstraintLayout
   * found under content_layout. bind casts the root itself to ConstraintLayout, so a different
   * root type throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout shareButton;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvFailTips;

  @NonNull
  public final AppTextView tvTitle;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final LottieAnimationView lavRefreshVideo;

  @NonNull
  public final ImageView imageVideoCover;

  @NonNull
  public final ImageView shareText;

  @NonNull
  public final RelativeLayout rlLoadFail;

  @NonNull
  public final AppTextView tvApply;

  @NonNull
  public final VideoContainer videoDetailContainer;

  /**
   * Arguments are positional. shareButton is a FrameLayout, and the shareText
   * field receives the ImageView argument near the end. tvFailTips is a plain TextView, while
   * tvApply and tvTitle are AppTextView.
   */
  public FragmentVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull FrameLayout containerLayout,
      @NonNull ImageView imageVideoCover, @NonNull LottieAnimationView lavRefreshVideo,
      @NonNull RelativeLayout rlLoadFail, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout shareButton, @NonNull AppTextView tvApply,
      @NonNull TextView tvFailTips, @NonNull AppTextView tvTitle,
      @NonNull ImageView shareText, @NonNull VideoContainer videoDetailContainer) {
    // Fields are assigned in a different order from the parameters, and only parameter position
    // decides which view lands where. back, imageVideoCover and shareText are the three ImageView
    // arguments, and containerLayout and shareButton are the two FrameLayout ones. Swapping within
    // either group still compiles.
    this.rootView = rootView;
    this.shareButton = shareButton;
    this.back = back;
    this.containerLayout = containerLayout;
    this.lavRefreshVideo = lavRefreshVideo;
    this.imageVideoCover = imageVideoCover;
    this.shareText = shareText;
    this.rlLoadFail = rlLoadFail;
    this.contentLayout = contentLayout;
    this.tvApply = tvApply;
    this.tvFailTips = tvFailTips;
    this.tvTitle = tvTitle;
    this.videoDetailContainer = videoDetailContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // back is checked first and video_detail_container last. The first null lookup breaks out
      // with id still set to that view's ID.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.image_video_cover;
      ImageView imageVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoCover == null) {
        break missingId;
      }

      id = R.id.lav_refresh_video;
      LottieAnimationView lavRefreshVideo = ViewBindings.findChildViewById(rootView, id);
      if (lavRefreshVideo == null) {
        break missingId;
      }

      id = R.id.rl_load_fail;
      RelativeLayout rlLoadFail = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadFail == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.share_button;
      FrameLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      AppTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_fail_tips;
      TextView tvFailTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFailTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.share_text;
      ImageView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.video_detail_container;
      VideoContainer videoDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailContainer == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly, because the views are placed by
      // position.
      return new FragmentVideoDetailBinding((ConstraintLayout) rootView, back, containerLayout, imageVideoCover, lavRefreshVideo, rlLoadFail, contentLayout, shareButton, tvApply, tvFailTips, tvTitle, shareText, videoDetailContainer);
    }
    // For example, with only tv_fail_tips missing, eight checks pass and the message carries the
    // full resource name of tv_fail_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

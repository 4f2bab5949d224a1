/*
 * Binds the activity_splash layout, rooted at a RelativeLayout, to a FrameLayout, a second
 * RelativeLayout, three TextViews, a RecyclerView and a BaseVideoView. bind looks up thirteen IDs
 * in a fixed order and requires all of them, including three images, layout_two, text_tit and
 * btn_start, which have no fields. The first absent ID makes bind throw a NullPointerException
 * that names it.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;
import com.kk.taurus.playerbase.widget.BaseVideoView;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, and bind casts the passed view to that type after its lookups.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flUserAgreement;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final RecyclerView videoRecycler;

  /**
   * A BaseVideoView from the com.kk.taurus.playerbase library. This class gives it no data source
   * and starts no playback.
   */
  @NonNull
  public final BaseVideoView videoView;

  /**
   * rootView and rlLoading are both RelativeLayouts, and the text views form a long same-typed
   * run. Any order compiles, so position alone decides which view each field names.
   */
  public ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flUserAgreement, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull ImageView imageThree, @NonNull RelativeLayout rlLoading,
      @NonNull RelativeLayout layoutTwo, @NonNull TextView tvAgree,
      @NonNull AppCompatTextView textTit, @NonNull TextView tvDisagree, @NonNull TextView btnStart,
      @NonNull TextView tvUserAgreement, @NonNull RecyclerView videoRecycler,
      @NonNull BaseVideoView videoView) {
    this.rootView = rootView;
    this.flUserAgreement = flUserAgreement;
    this.rlLoading = rlLoading;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
    this.tvUserAgreement = tvUserAgreement;
    this.videoRecycler = videoRecycler;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that bind searches the inflated root. Attaching is done afterwards
    // by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the failed search.
    missingId: {
      id = R.id.fl_user_agreement;
      FrameLayout flUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (flUserAgreement == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.layout_two;
      RelativeLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.text_tit;
      // This lookup casts to AppCompatTextView, so a plain TextView instance under text_tit would
      // throw ClassCastException. The other text lookups accept any TextView.
      AppCompatTextView textTit = ViewBindings.findChildViewById(rootView, id);
      if (textTit == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.video_recycler;
      RecyclerView videoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoRecycler == null) {
        break missingId;
      }

      id = R.id.video_view;
      BaseVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups found a view. The root cast fails if the layout
      // root is not a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, flUserAgreement, imageOne, imageTwo, imageThree, rlLoading, layoutTwo, tvAgree, textTit, tvDisagree, btnStart, tvUserAgreement, videoRecycler, videoView);
    }
    // Example: if image_two is missing, the first two checks pass, the third breaks out, and the
    // message names image_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

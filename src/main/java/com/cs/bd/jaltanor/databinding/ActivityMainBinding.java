/*
 * Binds the activity_main layout, whose root is a FrameLayout. inflate builds the tree and passes
 * it to bind. bind requires twelve children in a set order and calls the constructor, which keeps
 * ten of them plus the root. appIcon, btnVip and nativeAdHolderLayout are only checked for
 * presence. The first missing id makes bind throw a NullPointerException naming it.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView navSetting;

  @NonNull
  public final ImageView navVip;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout rlGalbeRio;

  @NonNull
  public final ShimmerLayout smlAdd;

  @NonNull
  public final SmartRefreshLayout smrlVideo;

  @NonNull
  public final AppCompatTextView tvDataLoading;

  @NonNull
  public final RecyclerView videoRecycler;

  /**
   * Five ImageView arguments come in a row, and only ivAdd, navSetting and navVip are
   * kept. A misordered call shifts which image each field points to without any compile error.
   */
  public ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView appIcon,
      @NonNull ImageView btnVip, @NonNull ImageView ivAdd, @NonNull ImageView navSetting,
      @NonNull ImageView navVip, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout rlGalbeRio, @NonNull ShimmerLayout smlAdd,
      @NonNull SmartRefreshLayout smrlVideo, @NonNull RelativeLayout nativeAdHolderLayout,
      @NonNull AppCompatTextView tvDataLoading, @NonNull RecyclerView videoRecycler) {
    this.rootView = rootView;
    // appIcon and btnVip are the two ImageView arguments not kept; nativeAdHolderLayout is the
    // other dropped one.
    this.ivAdd = ivAdd;
    this.navSetting = navSetting;
    this.navVip = navVip;
    this.contentLayout = contentLayout;
    this.rlGalbeRio = rlGalbeRio;
    this.smlAdd = smlAdd;
    this.smrlVideo = smrlVideo;
    this.tvDataLoading = tvDataLoading;
    this.videoRecycler = videoRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is never delegated to the inflater, because with true it would return the parent
    // instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first of twelve lookups, so a missing app_icon is reported ahead of any other
      // absent view.
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.btn_vip;
      ImageView btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.nav_setting;
      ImageView navSetting = ViewBindings.findChildViewById(rootView, id);
      if (navSetting == null) {
        break missingId;
      }

      id = R.id.nav_vip;
      ImageView navVip = ViewBindings.findChildViewById(rootView, id);
      if (navVip == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // content_layout is looked up as a ConstraintLayout here. The type asked for follows this
      // layout, and a view of another class under the id would throw ClassCastException.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rl_galbe_rio;
      FrameLayout rlGalbeRio = ViewBindings.findChildViewById(rootView, id);
      if (rlGalbeRio == null) {
        break missingId;
      }

      id = R.id.sml_add;
      ShimmerLayout smlAdd = ViewBindings.findChildViewById(rootView, id);
      if (smlAdd == null) {
        break missingId;
      }

      id = R.id.smrl_video;
      SmartRefreshLayout smrlVideo = ViewBindings.findChildViewById(rootView, id);
      if (smrlVideo == null) {
        break missingId;
      }

      id = R.id.native_ad_holder_layout;
      // Required even though the constructor drops it, so removing native_ad_holder_layout from
      // the layout breaks bind.
      RelativeLayout nativeAdHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdHolderLayout == null) {
        break missingId;
      }

      id = R.id.tv_data_loading;
      AppCompatTextView tvDataLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvDataLoading == null) {
        break missingId;
      }

      id = R.id.video_recycler;
      RecyclerView videoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoRecycler == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivityMainBinding((FrameLayout) rootView, appIcon, btnVip, ivAdd, navSetting, navVip, contentLayout, rlGalbeRio, smlAdd, smrlVideo, nativeAdHolderLayout, tvDataLoading, videoRecycler);
    }
    // The message names only the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_main_waterfall layout, whose root is a FrameLayout. inflate creates the tree,
 * and bind requires thirteen children in a set order before calling the constructor. The
 * constructor keeps eleven references including the root, among them two ViewStubs and the video
 * RecyclerView. appIcon, contentLayout and nativeAdHolderLayout are only checked for presence. The
 * first missing id makes bind throw a NullPointerException.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ActivityMainWaterfallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView navSetting;

  @NonNull
  public final ImageView navVip;

  /**
   * A FrameLayout found beneath the root, so it is never the root FrameLayout itself.
   */
  @NonNull
  public final FrameLayout flyContainer;

  @NonNull
  public final ShimmerLayout smlAdd;

  @NonNull
  public final SmartRefreshLayout smrlVideo;

  @NonNull
  public final AppCompatTextView tvDataLoading;

  @NonNull
  public final ViewStub vbGuide;

  @NonNull
  public final ViewStub vbSubscribeFloat;

  @NonNull
  public final RecyclerView videoRecycler;

  /**
   * Fourteen parameters hold four ImageView in a row and two RelativeLayout plus two ViewStub in
   * separate pairs. A swap compiles without error. appIcon, contentLayout and nativeAdHolderLayout
   * are not stored.
   */
  public ActivityMainWaterfallBinding(@NonNull FrameLayout rootView, @NonNull ImageView appIcon,
      @NonNull ImageView ivAdd, @NonNull ImageView navSetting, @NonNull ImageView navVip,
      @NonNull RelativeLayout contentLayout, @NonNull FrameLayout flyContainer,
      @NonNull ShimmerLayout smlAdd, @NonNull SmartRefreshLayout smrlVideo,
      @NonNull RelativeLayout nativeAdHolderLayout, @NonNull AppCompatTextView tvDataLoading,
      @NonNull ViewStub vbGuide, @NonNull ViewStub vbSubscribeFloat,
      @NonNull RecyclerView videoRecycler) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.navSetting = navSetting;
    this.navVip = navVip;
    this.flyContainer = flyContainer;
    this.smlAdd = smlAdd;
    this.smrlVideo = smrlVideo;
    this.tvDataLoading = tvDataLoading;
    this.vbGuide = vbGuide;
    this.vbSubscribeFloat = vbSubscribeFloat;
    this.videoRecycler = videoRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Declared as FrameLayout, so callers can use FrameLayout methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityMainWaterfallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainWaterfallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only helps build layout params. Attachment is done separately so bind receives
    // this layout's own root.
    View root = inflater.inflate(R.layout.activity_main_waterfall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainWaterfallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so a missing app_icon hides any later missing ids from the
    // message.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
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
      // content_layout is a RelativeLayout in this layout. The assignment casts to that type, and
      // a different class under the id throws ClassCastException.
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fly_container;
      FrameLayout flyContainer = ViewBindings.findChildViewById(rootView, id);
      if (flyContainer == null) {
        break missingId;
      }

      id = R.id.sml_add;
      // Assigning to ShimmerLayout casts the found view; a mismatched class throws
      // ClassCastException rather than breaking out.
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
      RelativeLayout nativeAdHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdHolderLayout == null) {
        break missingId;
      }

      id = R.id.tv_data_loading;
      AppCompatTextView tvDataLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvDataLoading == null) {
        break missingId;
      }

      id = R.id.vb_guide;
      ViewStub vbGuide = ViewBindings.findChildViewById(rootView, id);
      if (vbGuide == null) {
        break missingId;
      }

      id = R.id.vb_subscribe_float;
      ViewStub vbSubscribeFloat = ViewBindings.findChildViewById(rootView, id);
      if (vbSubscribeFloat == null) {
        break missingId;
      }

      id = R.id.video_recycler;
      RecyclerView videoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoRecycler == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast. The fourteen arguments keep the
      // constructor's parameter order.
      return new ActivityMainWaterfallBinding((FrameLayout) rootView, appIcon, ivAdd, navSetting, navVip, contentLayout, flyContainer, smlAdd, smrlVideo, nativeAdHolderLayout, tvDataLoading, vbGuide, vbSubscribeFloat, videoRecycler);
    }
    // Names only the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_main_nested_scroll layout, rooted in a CoordinatorLayout. inflate builds the
 * tree and calls bind. bind finds eight required children in a set order and passes them with the
 * root to the constructor, which stores every one. The first missing id makes bind throw a
 * NullPointerException naming it.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaltanor.editor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMainNestedScrollBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionButtonToTop;

  @NonNull
  public final LinearLayout linearLayoutKwai;

  @NonNull
  public final CoordinatorLayout laughLayout;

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
   * Every parameter becomes a field, so nothing bind finds is thrown away. rootView and
   * laughLayout share a type, as do vbGuide and vbSubscribeFloat, so a swap between them compiles
   * unnoticed.
   */
  public ActivityMainNestedScrollBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton floatingActionButtonToTop, @NonNull LinearLayout linearLayoutKwai,
      @NonNull CoordinatorLayout laughLayout, @NonNull SmartRefreshLayout smrlVideo,
      @NonNull AppCompatTextView tvDataLoading, @NonNull ViewStub vbGuide,
      @NonNull ViewStub vbSubscribeFloat, @NonNull RecyclerView videoRecycler) {
    this.rootView = rootView;
    this.floatingActionButtonToTop = floatingActionButtonToTop;
    this.linearLayoutKwai = linearLayoutKwai;
    this.laughLayout = laughLayout;
    this.smrlVideo = smrlVideo;
    this.tvDataLoading = tvDataLoading;
    this.vbGuide = vbGuide;
    this.vbSubscribeFloat = vbSubscribeFloat;
    this.videoRecycler = videoRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNestedScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNestedScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand below so that the value given to bind is the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_main_nested_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNestedScrollBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left at the first null, and id then names that view for the message.
    missingId: {
      id = R.id.floating_action_button_to_top;
      FloatingActionButton floatingActionButtonToTop = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonToTop == null) {
        break missingId;
      }

      id = R.id.linearLayout_kwai;
      LinearLayout linearLayoutKwai = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutKwai == null) {
        break missingId;
      }

      id = R.id.laugh_layout;
      CoordinatorLayout laughLayout = ViewBindings.findChildViewById(rootView, id);
      if (laughLayout == null) {
        break missingId;
      }

      id = R.id.smrl_video;
      SmartRefreshLayout smrlVideo = ViewBindings.findChildViewById(rootView, id);
      if (smrlVideo == null) {
        break missingId;
      }

      id = R.id.tv_data_loading;
      AppCompatTextView tvDataLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvDataLoading == null) {
        break missingId;
      }

      id = R.id.vb_guide;
      // The ViewStub must still be in the tree when bind runs. After inflation a stub takes itself
      // out of its parent, so the stored reference keeps pointing at the stub object.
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

      // The root must be a CoordinatorLayout for this cast; the argument order follows the
      // constructor's.
      return new ActivityMainNestedScrollBinding((CoordinatorLayout) rootView, floatingActionButtonToTop, linearLayoutKwai, laughLayout, smrlVideo, tvDataLoading, vbGuide, vbSubscribeFloat, videoRecycler);
    }
    // Reached only after a break; the message names the single id that failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

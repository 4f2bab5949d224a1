/*
 * Gives typed access to the eight required views of the layout_edit_dorbe_ren_function layout:
 * three image views, a LinearLayout, a RecyclerView, a SeekBar and two text views, under a
 * ConstraintLayout root. The inflate methods inflate the layout and delegate to bind. bind finds
 * each view by id and constructs the binding only when none is missing; otherwise it throws with
 * the missing id's name.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

/**
 * View binding for {@code layout_edit_dorbe_ren_function.xml}. Written from the views its callers read.
 */
public final class LayoutEditDorbeRenFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfig;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final LinearLayout llPlayBar;

  @NonNull
  public final RecyclerView rvDorbeRen;

  @NonNull
  public final SeekBar sbVideo;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  public LayoutEditDorbeRenFunctionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivConfig, @NonNull ImageView ivPlayBtn, @NonNull LinearLayout llPlayBar, @NonNull RecyclerView rvDorbeRen, @NonNull SeekBar sbVideo, @NonNull TextView tvCurrent, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivConfig = ivConfig;
    this.ivPlayBtn = ivPlayBtn;
    this.llPlayBar = llPlayBar;
    this.rvDorbeRen = rvDorbeRen;
    this.sbVideo = sbVideo;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditDorbeRenFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from inflation and its declared sizes
    // wait until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditDorbeRenFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not passed to the inflater, which keeps the return value the layout root
    // instead of parent. A true flag then adds that root by hand, which fails if parent is null.
    View root = inflater.inflate(R.layout.layout_edit_dorbe_ren_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. The ids are looked up among its descendants, and it
   * is cast to ConstraintLayout once all eight are found.
   */
  @NonNull
  public static LayoutEditDorbeRenFunctionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before each search, so a break leaves the failing one in id. For example,
      // without rv_dorbe_ren, the four lookups above it pass and the error names rv_dorbe_ren.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_config;
      ImageView ivConfig = ViewBindings.findChildViewById(rootView, id);
      if (ivConfig == null) {
        break missingId;
      }

      id = R.id.iv_play_btn;
      ImageView ivPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = R.id.ll_play_bar;
      LinearLayout llPlayBar = ViewBindings.findChildViewById(rootView, id);
      if (llPlayBar == null) {
        break missingId;
      }

      id = R.id.rv_dorbe_ren;
      RecyclerView rvDorbeRen = ViewBindings.findChildViewById(rootView, id);
      if (rvDorbeRen == null) {
        break missingId;
      }

      id = R.id.sb_video;
      SeekBar sbVideo = ViewBindings.findChildViewById(rootView, id);
      if (sbVideo == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new LayoutEditDorbeRenFunctionBinding((ConstraintLayout) rootView, ivClose, ivConfig, ivPlayBtn, llPlayBar, rvDorbeRen, sbVideo, tvCurrent, tvDuration);
    }
    // getResourceName yields the id's full resource name for the message. The exception is
    // unchecked and is not caught by either inflate method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

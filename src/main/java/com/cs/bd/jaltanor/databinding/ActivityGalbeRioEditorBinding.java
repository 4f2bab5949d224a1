/*
 * Binds the activity_galbe_rio_editor layout. inflate creates the tree, and bind requires eleven
 * child ids in a set order. The constructor keeps the root plus six views, among them a
 * GlVideoView and a RecyclerView stored as divider. The four guidelines and tvHistory are checked
 * but not kept, and the first missing id ends bind with a NullPointerException.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;
import com.marvhong.videoeffect.GlVideoView;

public final class ActivityGalbeRioEditorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever view class the layout puts under btn_back_hot_zone passes the
   * cast in bind.
   */
  @NonNull
  public final View btnBackHotZone;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView divider;

  @NonNull
  public final GlVideoView videoView;

  /**
   * rootView and container are both ConstraintLayout, and four Guideline arguments are adjacent. A
   * swap compiles silently, so pass them in the declared order.
   */
  public ActivityGalbeRioEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnBackHotZone, @NonNull ImageView btnBack, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout container, @NonNull Guideline guidelineBack,
      @NonNull Guideline guidelineBackBottom, @NonNull Guideline guidelineBackTop,
      @NonNull Guideline guidelineHistory, @NonNull RecyclerView divider,
      @NonNull GlVideoView videoView, @NonNull TextView tvHistory) {
    // Seven of the twelve arguments are stored. guidelineBack, guidelineBackBottom,
    // guidelineBackTop, guidelineHistory and tvHistory are used only to prove they exist.
    this.rootView = rootView;
    this.btnBackHotZone = btnBackHotZone;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.container = container;
    this.divider = divider;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalbeRioEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalbeRioEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attachment happens separately
    // so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_galbe_rio_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalbeRioEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back_hot_zone;
      View btnBackHotZone = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHotZone == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guideline_back;
      // The four Guideline lookups are required one after another. A layout edit that drops any
      // guideline makes bind throw at that id.
      Guideline guidelineBack = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBack == null) {
        break missingId;
      }

      id = R.id.guideline_back_bottom;
      Guideline guidelineBackBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBackBottom == null) {
        break missingId;
      }

      id = R.id.guideline_back_top;
      Guideline guidelineBackTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBackTop == null) {
        break missingId;
      }

      id = R.id.guideline_history;
      Guideline guidelineHistory = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHistory == null) {
        break missingId;
      }

      id = R.id.divider;
      RecyclerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.video_view;
      // Assigning to GlVideoView casts the found view, so a plain view under video_view would
      // throw ClassCastException.
      GlVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      // The argument order must match the constructor's, or a same-typed view lands in the wrong
      // field without a compile error.
      return new ActivityGalbeRioEditorBinding((ConstraintLayout) rootView, btnBackHotZone, btnBack, tvTitle, container, guidelineBack, guidelineBackBottom, guidelineBackTop, guidelineHistory, divider, videoView, tvHistory);
    }
    // Only the first missing id is named, because the labeled block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

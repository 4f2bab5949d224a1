/*
 * Turns the activity_calbe_tor layout into typed view references. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child id in a fixed order and then calls
 * the constructor, which keeps the root and eight of those views in final fields. If any child is
 * missing, bind throws instead of returning, so a caller either gets every field filled or no
 * binding at all. Each instance holds views from the one tree it was bound to and shares no other
 * state.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.jaltanor.editor.R;

public final class ActivityCalbeTorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView ivContrast;

  @NonNull
  public final ImageView ivOrigin;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ConstraintLayout rlResult;

  @NonNull
  public final RecyclerView rvScene;

  @NonNull
  public final TextView tvAiTips2;

  /**
   * rootView and rlResult are both ConstraintLayout, and several ImageView arguments sit side
   * by side. A swapped argument compiles silently, so keep the declared order.
   */
  public ActivityCalbeTorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnSave,
      @NonNull ConstraintLayout headerLayout, @NonNull FrameLayout coverPanel,
      @NonNull ImageView ivContrast, @NonNull ImageView ivOrigin,
      @NonNull ImageView coverBackground, @NonNull ImageView ivResult,
      @NonNull LinearLayout layout, @NonNull ConstraintLayout rlResult,
      @NonNull RecyclerView rvScene, @NonNull FrameLayout bannerLayout,
      @NonNull TextView descriptionText, @NonNull TextView tvAiTips2,
      @NonNull AppTextView btnStart) {
    // The constructor stores only the views that have fields. headerLayout, coverPanel,
    // coverBackground, layout, bannerLayout, descriptionText and btnStart are dropped after this
    // call. bind still requires each of them, so removing any from the layout makes bind throw
    // even though no field exposes it.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.ivContrast = ivContrast;
    this.ivOrigin = ivOrigin;
    this.ivResult = ivResult;
    this.rlResult = rlResult;
    this.rvScene = rvScene;
    this.tvAiTips2 = tvAiTips2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalbeTorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalbeTorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params for the new
    // root. attachToRoot is always false, because with true the inflater would return the parent,
    // and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_calbe_tor, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it with no check;
    // inflate(inflater) never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalbeTorBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block. The only return sits at its end, so
    // control reaches it only when all fourteen children were found; otherwise it falls through to
    // the throw.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when the root is not a ViewGroup. Assigning the result to ImageView casts
      // it, so a view of another class under this id throws ClassCastException rather than
      // breaking out.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.cover_panel;
      FrameLayout coverPanel = ViewBindings.findChildViewById(rootView, id);
      if (coverPanel == null) {
        break missingId;
      }

      id = R.id.iv_contrast;
      ImageView ivContrast = ViewBindings.findChildViewById(rootView, id);
      if (ivContrast == null) {
        break missingId;
      }

      id = R.id.iv_origin;
      ImageView ivOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ivOrigin == null) {
        break missingId;
      }

      id = R.id.cover_background;
      ImageView coverBackground = ViewBindings.findChildViewById(rootView, id);
      if (coverBackground == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.rl_result;
      ConstraintLayout rlResult = ViewBindings.findChildViewById(rootView, id);
      if (rlResult == null) {
        break missingId;
      }

      id = R.id.rv_scene;
      RecyclerView rvScene = ViewBindings.findChildViewById(rootView, id);
      if (rvScene == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_ai_tips2;
      TextView tvAiTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTips2 == null) {
        break missingId;
      }

      id = R.id.btn_start;
      AppTextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      return new ActivityCalbeTorBinding((ConstraintLayout) rootView, btnBack, btnSave, headerLayout, coverPanel, ivContrast, ivOrigin, coverBackground, ivResult, layout, rlResult, rvScene, bannerLayout, descriptionText, tvAiTips2, btnStart);
    }
    // id still holds the last id tried, which is the first missing one. getResourceName turns that
    // number into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

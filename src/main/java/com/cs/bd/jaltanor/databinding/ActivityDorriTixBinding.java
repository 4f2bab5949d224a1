/*
 * Binds the activity_dorri_tix layout to fifteen public child fields plus its ConstraintLayout
 * root. bind resolves twenty-one ids beneath the root in the constructor's parameter order and
 * fails at the first absent one. The constructor then stores sixteen of its twenty-two arguments.
 * Both inflate overloads reach bind, so every entry point demands the full set of ids, including
 * those never exposed.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.cs.bd.jaltanor.widget.ShadowLayout;
import com.jaltanor.editor.R;

public final class ActivityDorriTixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * btnRestart is a LinearLayout, not a Button. The btn_restart lookup casts to LinearLayout, so
   * the layout must declare that class.
   */
  @NonNull
  public final LinearLayout btnRestart;

  /**
   * btnSave is an ImageView found under btn_save.
   */
  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final ConstraintLayout clBackground;

  /**
   * clBackground and clPhoto are both ConstraintLayouts beneath the root, passed as adjacent
   * parameters five and six when the root is counted as one.
   */
  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final FrameLayout flAdContainer;

  /**
   * flAdContainer, flShareContainer and flSurfaceContainer are three FrameLayouts in consecutive
   * parameters. The fourth FrameLayout argument, frameLayout, comes later and is not kept.
   */
  @NonNull
  public final FrameLayout flShareContainer;

  @NonNull
  public final FrameLayout flSurfaceContainer;

  @NonNull
  public final ImageView ivOriginal;

  @NonNull
  public final ImageView ivOriginalBegin;

  /**
   * ivResul is filled from the iv_resul lookup, the third of three consecutive ImageView
   * parameters after ivOriginal and ivOriginalBegin.
   */
  @NonNull
  public final ImageView ivResul;

  @NonNull
  public final ShadowLayout slOriginal;

  @NonNull
  public final TextView tvAiTips;

  @NonNull
  public final AppTextView tvAnimal;

  /**
   * Typed as plain View, so any view class under divider passes its lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Arguments are positional. btnRestart (second) and linearLayout (fourteenth) are both
   * LinearLayouts, and five ImageViews and three FrameLayouts repeat types too. Reordering any
   * same-typed pair compiles silently and swaps the views.
   */
  public ActivityDorriTixBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout btnRestart,
      @NonNull ImageView btnSave, @NonNull ConstraintLayout clBackground,
      @NonNull ConstraintLayout clPhoto, @NonNull FrameLayout flAdContainer,
      @NonNull FrameLayout flShareContainer, @NonNull FrameLayout flSurfaceContainer,
      @NonNull Guideline guideline, @NonNull ImageView ivOriginal,
      @NonNull ImageView ivOriginalBegin, @NonNull ImageView ivResul,
      @NonNull LinearLayout linearLayout, @NonNull ShadowLayout slOriginal,
      @NonNull FrameLayout frameLayout, @NonNull TextView tvAiTips,
      @NonNull TextView secondTextView, @NonNull AppTextView tvAnimal,
      @NonNull AppTextView secondAppTextView, @NonNull AppTextView thirdAppTextView,
      @NonNull View divider) {
    // Not stored: guideline, linearLayout, frameLayout, secondTextView, secondAppTextView and
    // thirdAppTextView. bind still requires each of them.
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnRestart = btnRestart;
    this.btnSave = btnSave;
    this.clBackground = clBackground;
    this.clPhoto = clPhoto;
    this.flAdContainer = flAdContainer;
    this.flShareContainer = flShareContainer;
    this.flSurfaceContainer = flSurfaceContainer;
    this.ivOriginal = ivOriginal;
    this.ivOriginalBegin = ivOriginalBegin;
    this.ivResul = ivResul;
    this.slOriginal = slOriginal;
    this.tvAiTips = tvAiTips;
    this.tvAnimal = tvAnimal;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDorriTixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDorriTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dorri_tix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDorriTixBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      LinearLayout btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.btn_save;
      ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_background;
      ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
      if (clBackground == null) {
        break missingId;
      }

      id = R.id.cl_photo;
      ConstraintLayout clPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clPhoto == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.fl_share_container;
      FrameLayout flShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (flShareContainer == null) {
        break missingId;
      }

      id = R.id.fl_surface_container;
      FrameLayout flSurfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSurfaceContainer == null) {
        break missingId;
      }

      // A ConstraintLayout Guideline is still a View with an id, so it is found and cast like the
      // others. Its absence fails bind even though no field keeps it.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_original;
      ImageView ivOriginal = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginal == null) {
        break missingId;
      }

      id = R.id.iv_original_begin;
      ImageView ivOriginalBegin = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginalBegin == null) {
        break missingId;
      }

      id = R.id.iv_resul;
      ImageView ivResul = ViewBindings.findChildViewById(rootView, id);
      if (ivResul == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.sl_original;
      ShadowLayout slOriginal = ViewBindings.findChildViewById(rootView, id);
      if (slOriginal == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // tvAiTips and secondTextView are adjacent TextViews; in the constructor the first becomes
      // tvAiTips.
      id = R.id.tv_ai_tips;
      TextView tvAiTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTips == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // tvAnimal, secondAppTextView and thirdAppTextView are consecutive AppTextViews, and only
      // the first is stored.
      id = R.id.tv_animal;
      AppTextView tvAnimal = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimal == null) {
        break missingId;
      }

      id = R.id.second_app_text_view;
      AppTextView secondAppTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondAppTextView == null) {
        break missingId;
      }

      id = R.id.third_app_text_view;
      AppTextView thirdAppTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdAppTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The argument list mirrors the lookups above one for one. Adding a view means a lookup, a
      // parameter in the matching slot and an argument here.
      return new ActivityDorriTixBinding((ConstraintLayout) rootView, backButton, btnRestart, btnSave, clBackground, clPhoto, flAdContainer, flShareContainer, flSurfaceContainer, guideline, ivOriginal, ivOriginalBegin, ivResul, linearLayout, slOriginal, frameLayout, tvAiTips, secondTextView, tvAnimal, secondAppTextView, thirdAppTextView, divider);
    }
    // With guideline and divider both absent, id was last set to R.id.guideline before the break,
    // so the message names guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

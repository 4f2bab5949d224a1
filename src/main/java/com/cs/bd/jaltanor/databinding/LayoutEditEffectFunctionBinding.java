/*
 * Binds layout_edit_effect_function, exposing a ConstraintLayout root, three ImageViews, a
 * RecyclerView and a TabLayout. Both inflate overloads funnel into bind, so all lookups and the
 * missing-view error are in one place. bind requires six IDs, including txt_count_effect, in a
 * fixed order and throws a NullPointerException naming the first absent one.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.google.android.material.tabs.TabLayout;
import com.jaltanor.editor.R;

public final class LayoutEditEffectFunctionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOriginal;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final RecyclerView rvEffectContainer;

  @NonNull
  public final TabLayout tlEffectTabs;

  /**
   * Arguments follow bind's lookup order: ivClose, ivOriginal, ivSave, rvEffectContainer,
   * tlEffectTabs, txtCountEffect. The three ImageViews can be swapped without a compile error.
   */
  public LayoutEditEffectFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivOriginal,
      @NonNull ImageView ivSave, @NonNull RecyclerView rvEffectContainer,
      @NonNull TabLayout tlEffectTabs, @NonNull AppTextView txtCountEffect) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivOriginal = ivOriginal;
    this.ivSave = ivSave;
    this.rvEffectContainer = rvEffectContainer;
    this.tlEffectTabs = tlEffectTabs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditEffectFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditEffectFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent for layout params only; attaching is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_edit_effect_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditEffectFunctionBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id still naming that view. For example, a missing iv_save
    // means rv_effect_container, tl_effect_tabs and txt_count_effect are never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_original;
      ImageView ivOriginal = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginal == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.rv_effect_container;
      RecyclerView rvEffectContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvEffectContainer == null) {
        break missingId;
      }

      id = R.id.tl_effect_tabs;
      TabLayout tlEffectTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlEffectTabs == null) {
        break missingId;
      }

      id = R.id.txt_count_effect;
      AppTextView txtCountEffect = ViewBindings.findChildViewById(rootView, id);
      if (txtCountEffect == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new LayoutEditEffectFunctionBinding((ConstraintLayout) rootView, ivClose, ivOriginal, ivSave, rvEffectContainer, tlEffectTabs, txtCountEffect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

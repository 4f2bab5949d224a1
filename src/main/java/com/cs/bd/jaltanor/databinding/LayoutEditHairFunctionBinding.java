/*
 * Binds layout_edit_hair_function, giving a ConstraintLayout root with two ImageViews, a
 * RecyclerView and a TabLayout. Both inflate overloads end in bind, which looks up iv_close,
 * iv_config, rv_filter_container, tl_filter_tabs and txt_count_hair in that order. It throws a
 * NullPointerException naming the first missing ID. getRoot returns the root typed as
 * ConstraintLayout.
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

public final class LayoutEditHairFunctionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfig;

  @NonNull
  public final RecyclerView rvFilterContainer;

  @NonNull
  public final TabLayout tlFilterTabs;

  /**
   * Arguments are positional. ivClose and ivConfig share a type, so reversing them
   * compiles but swaps the two buttons.
   */
  public LayoutEditHairFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivConfig,
      @NonNull RecyclerView rvFilterContainer, @NonNull TabLayout tlFilterTabs,
      @NonNull AppTextView txtCountHair) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivConfig = ivConfig;
    this.rvFilterContainer = rvFilterContainer;
    this.tlFilterTabs = tlFilterTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditHairFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent gives the root no parent-derived layout params and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditHairFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes layout params during inflation; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_edit_hair_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditHairFunctionBinding bind(@NonNull View rootView) {
    int id;
    // Falling out of this block means a lookup failed. For example, a missing rv_filter_container
    // ends the sequence with id set to it, so tl_filter_tabs and txt_count_hair are never
    // searched.
    missingId: {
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

      id = R.id.rv_filter_container;
      RecyclerView rvFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterContainer == null) {
        break missingId;
      }

      id = R.id.tl_filter_tabs;
      TabLayout tlFilterTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlFilterTabs == null) {
        break missingId;
      }

      id = R.id.txt_count_hair;
      AppTextView txtCountHair = ViewBindings.findChildViewById(rootView, id);
      if (txtCountHair == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new LayoutEditHairFunctionBinding((ConstraintLayout) rootView, ivClose, ivConfig, rvFilterContainer, tlFilterTabs, txtCountHair);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

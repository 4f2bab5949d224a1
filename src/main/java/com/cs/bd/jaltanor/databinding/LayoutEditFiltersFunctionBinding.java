/*
 * Binds layout_edit_filters_function: three ImageViews, a RecyclerView and a TabLayout under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * checks six IDs in order, from cancel_image_view through txt_count_filter, and throws a
 * NullPointerException naming the first missing one. The resulting fields are final, so a binding
 * cannot be re-pointed at other views.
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

public final class LayoutEditFiltersFunctionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelImageView;

  @NonNull
  public final ImageView confirmImageView;

  @NonNull
  public final ImageView effectStrengthImageView;

  @NonNull
  public final RecyclerView mFilterRecycler;

  @NonNull
  public final TabLayout mTabLayout;

  /**
   * cancelImageView, confirmImageView and effectStrengthImageView share the ImageView type, so
   * their order here must match bind's call or the fields end up holding the wrong buttons.
   */
  public LayoutEditFiltersFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelImageView, @NonNull ImageView confirmImageView,
      @NonNull ImageView effectStrengthImageView, @NonNull RecyclerView mFilterRecycler,
      @NonNull TabLayout mTabLayout, @NonNull AppTextView txtCountFilter) {
    this.rootView = rootView;
    this.cancelImageView = cancelImageView;
    this.confirmImageView = confirmImageView;
    this.effectStrengthImageView = effectStrengthImageView;
    this.mFilterRecycler = mFilterRecycler;
    this.mTabLayout = mTabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditFiltersFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditFiltersFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only to shape layout params; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.layout_edit_filters_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditFiltersFunctionBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips all later lookups and falls through to the throw,
    // with id naming the view that was missing.
    missingId: {
      id = R.id.cancel_image_view;
      ImageView cancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (cancelImageView == null) {
        break missingId;
      }

      id = R.id.confirm_image_view;
      ImageView confirmImageView = ViewBindings.findChildViewById(rootView, id);
      if (confirmImageView == null) {
        break missingId;
      }

      id = R.id.effect_strength_image_view;
      ImageView effectStrengthImageView = ViewBindings.findChildViewById(rootView, id);
      if (effectStrengthImageView == null) {
        break missingId;
      }

      id = R.id.m_filter_recycler;
      RecyclerView mFilterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mFilterRecycler == null) {
        break missingId;
      }

      id = R.id.m_tab_layout;
      TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.txt_count_filter;
      AppTextView txtCountFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtCountFilter == null) {
        break missingId;
      }

      return new LayoutEditFiltersFunctionBinding((ConstraintLayout) rootView, cancelImageView, confirmImageView, effectStrengthImageView, mFilterRecycler, mTabLayout, txtCountFilter);
    }
    // getResourceName gives the readable name used in the message. An ID unknown to the resources
    // makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

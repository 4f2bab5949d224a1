/*
 * Binds the layout_edit_cartoon_function layout: a ConstraintLayout holding three ImageViews, a
 * RecyclerView and a TabLayout, plus an AppTextView that bind also requires. inflate creates the
 * view tree and passes its root to bind. bind looks up six IDs in turn and either builds the
 * binding or throws a NullPointerException naming the first ID it could not find. The fields are
 * final and are set once in the constructor.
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

public final class LayoutEditCartoonFunctionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfig;

  @NonNull
  public final ImageView ivOriginal;

  @NonNull
  public final RecyclerView rvCartoonContainer;

  @NonNull
  public final TabLayout tlCartoonTabs;

  /**
   * ivClose, ivConfig and ivOriginal share the ImageView type, so passing them in a different
   * order compiles but puts the wrong views in the fields.
   */
  public LayoutEditCartoonFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivConfig,
      @NonNull ImageView ivOriginal, @NonNull RecyclerView rvCartoonContainer,
      @NonNull TabLayout tlCartoonTabs, @NonNull AppTextView txtCountOverlap) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivConfig = ivConfig;
    this.ivOriginal = ivOriginal;
    this.rvCartoonContainer = rvCartoonContainer;
    this.tlCartoonTabs = tlCartoonTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditCartoonFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditCartoonFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_edit_cartoon_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditCartoonFunctionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup exit with break; falling out of it reaches the
    // throw below with id still set to the missing view.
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

      id = R.id.iv_original;
      ImageView ivOriginal = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginal == null) {
        break missingId;
      }

      id = R.id.rv_cartoon_container;
      RecyclerView rvCartoonContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvCartoonContainer == null) {
        break missingId;
      }

      id = R.id.tl_cartoon_tabs;
      TabLayout tlCartoonTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlCartoonTabs == null) {
        break missingId;
      }

      id = R.id.txt_count_overlap;
      AppTextView txtCountOverlap = ViewBindings.findChildViewById(rootView, id);
      if (txtCountOverlap == null) {
        break missingId;
      }

      return new LayoutEditCartoonFunctionBinding((ConstraintLayout) rootView, ivClose, ivConfig, ivOriginal, rvCartoonContainer, tlCartoonTabs, txtCountOverlap);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, so a
    // missing tl_cartoon_tabs is reported by name rather than by number. It throws
    // Resources.NotFoundException if the ID is not in the resource table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

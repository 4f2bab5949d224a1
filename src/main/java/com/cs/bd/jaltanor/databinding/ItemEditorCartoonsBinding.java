/*
 * Binds the item_editor_cartoons layout: a FrameLayout root with a loading FrameLayout, a
 * LoadingHolderView, three ImageViews and an AppTextView name label. Inflate calls bind, which
 * requires all six children and throws naming the first one missing. The constructor stores all
 * six.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.cs.bd.jaltanor.widget.LoadingHolderView;
import com.jaltanor.editor.R;

public final class ItemEditorCartoonsBinding implements ViewBinding {
  /**
   * This field is separate from flLoading, which is a child FrameLayout. bind casts the root to
   * FrameLayout, so another root type throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LoadingHolderView lhvLoading;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageView ivSelectedMask;

  @NonNull
  public final AppTextView tvItemName;

  @NonNull
  public final ImageView ivVipBadge;

  /**
   * loadingView is taken but not stored. ivItemIcon, ivSelectedMask and ivVipBadge are all ImageView,
   * so their argument positions decide which field each one lands in.
   */
  public ItemEditorCartoonsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLoading,
      @NonNull ImageView ivItemIcon, @NonNull ImageView ivSelectedMask, @NonNull ImageView ivVipBadge,
      @NonNull LoadingHolderView loadingView, @NonNull AppTextView tvItemName) {
    this.rootView = rootView;
    // The loadingView argument, found by bind under lhv_loading, is kept here as lhvLoading.
    this.lhvLoading = loadingView;
    this.flLoading = flLoading;
    this.ivItemIcon = ivItemIcon;
    this.ivSelectedMask = ivSelectedMask;
    this.ivVipBadge = ivVipBadge;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditorCartoonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorCartoonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_editor_cartoons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorCartoonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go fl_loading, iv_item_icon, iv_selected_mask, iv_vip_badge, lhv_loading,
      // tv_item_name. For example, with only iv_vip_badge missing, three checks pass and the
      // message names iv_vip_badge.
      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_item_icon;
      ImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.iv_selected_mask;
      ImageView ivSelectedMask = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedMask == null) {
        break missingId;
      }

      id = R.id.iv_vip_badge;
      ImageView ivVipBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBadge == null) {
        break missingId;
      }

      id = R.id.lhv_loading;
      LoadingHolderView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      AppTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The three ImageView arguments are placed by position alone, so this order must match the
      // constructor's.
      return new ItemEditorCartoonsBinding((FrameLayout) rootView, flLoading, ivItemIcon, ivSelectedMask, ivVipBadge, loadingView, tvItemName);
    }
    // This line is reached only through a break, so id is the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_album_enter_tip. bind requires bottom_layout, tv_ok and upgrade_text under a
 * ConstraintLayout root, in that order, and throws a NullPointerException naming the first one
 * absent. The constructor stores the root, the RelativeLayout and tvOk. upgrade_text is checked
 * but not kept.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.jaltanor.editor.R;

/**
 * Binding class for {@code fragment_album_enter_tip.xml}.
 */
public final class FragmentAlbumEnterTipBinding implements ViewBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Must be a RelativeLayout or a subclass under bottom_layout, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final AppTextView tvOk;

  /**
   * tvOk and upgradeText are adjacent AppTextView arguments. Swapping them compiles and makes
   * tvOk refer to the other view.
   */
  public FragmentAlbumEnterTipBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull AppTextView tvOk,
      @NonNull AppTextView upgradeText) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumEnterTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumEnterTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent supplies the root's layout params without attaching it.
    View root = inflater.inflate(R.layout.fragment_album_enter_tip, parent, false);
    // parent must be non-null when attaching, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumEnterTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // upgrade_text must be present and must be an AppTextView, even though no field holds it
      // afterwards.
      id = R.id.upgrade_text;
      AppTextView upgradeText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentAlbumEnterTipBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, bottomLayout, tvOk, upgradeText);
    }
    // If bottom_layout is missing, id is R.id.bottom_layout, and neither text lookup has run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

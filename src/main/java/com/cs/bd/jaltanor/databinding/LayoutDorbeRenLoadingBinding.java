/*
 * Wraps the layout_dorbe_ren_loading layout. inflate inflates it and delegates to bind, which
 * resolves five child views by ID in a fixed order and then builds the binding. Any ID that cannot
 * be found stops the sequence there and throws a NullPointerException whose message carries that
 * ID's resource name. Because bind is the only place views are looked up, both inflate overloads
 * share its checks.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cs.bd.jaltanor.widget.AppTextView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.jaltanor.editor.R;

/**
 * Face-fake loading binding exposing ivClose and tvModelBeingDone besides rootView.
 */
public final class LayoutDorbeRenLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppTextView tvModelBeingDone;

  /**
   * After rootView the arguments are positional and follow bind's lookup order: ivClose, gifView,
   * previewLayout, localCountText, tvModelBeingDone.
   */
  public LayoutDorbeRenLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LottieAnimationView gifView,
      @NonNull LinearLayout previewLayout, @NonNull RealtimeBlurView localCountText,
      @NonNull AppTextView tvModelBeingDone) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvModelBeingDone = tvModelBeingDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDorbeRenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDorbeRenLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is given to the inflater only so it can create layout params; attaching happens
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dorbe_ren_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDorbeRenLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break leaves this block it still holds the ID
    // that failed; for example, a missing gif_view skips the remaining three lookups and the
    // message reports gif_view.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.gif_view;
      LottieAnimationView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      LinearLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.local_count_text;
      RealtimeBlurView localCountText = ViewBindings.findChildViewById(rootView, id);
      if (localCountText == null) {
        break missingId;
      }

      id = R.id.tv_model_being_done;
      AppTextView tvModelBeingDone = ViewBindings.findChildViewById(rootView, id);
      if (tvModelBeingDone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // though all five lookups passed.
      return new LayoutDorbeRenLoadingBinding((ConstraintLayout) rootView, ivClose, gifView, previewLayout, localCountText, tvModelBeingDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.AutoImageView;

/**
 * Main preview binding with matching top and bottom image, badge and count views.
 */
public final class LayoutEditMainPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View _View;

  @NonNull
  public final AutoImageView bottomAutoImageView;

  @NonNull
  public final ImageView bottomVipImageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AutoImageView topAutoImageView;

  @NonNull
  public final ImageView topVipImageView;

  @NonNull
  public final TextView txtCountBottom;

  @NonNull
  public final TextView txtCountTop;

  /**
   * Bottom views come before top views in each pair, including txtCountBottom before txtCountTop.
   * _View is the ninth argument. Swapping a top and bottom pair compiles but crosses the two
   * halves.
   */
  public LayoutEditMainPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull AutoImageView bottomAutoImageView, @NonNull ImageView bottomVipImageView,
      @NonNull AutoImageView topAutoImageView, @NonNull ImageView topVipImageView,
      @NonNull TextView txtCountBottom, @NonNull TextView txtCountTop, @NonNull View _View) {
    this.rootView = rootView;
    this._View = _View;
    this.bottomAutoImageView = bottomAutoImageView;
    this.bottomVipImageView = bottomVipImageView;
    this.constraintLayout = constraintLayout;
    this.topAutoImageView = topAutoImageView;
    this.topVipImageView = topVipImageView;
    this.txtCountBottom = txtCountBottom;
    this.txtCountTop = txtCountTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

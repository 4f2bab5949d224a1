package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Intro view binding whose root is a FrameLayout, unlike the ConstraintLayout roots elsewhere.
 */
public final class PurchaseStyle10IntroViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView purchaseDsc;

  @NonNull
  public final View purchaseDscBg;

  /**
   * purchaseDscBg is typed View, so any view, a TextView included, fits it.
   */
  public PurchaseStyle10IntroViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView purchaseDsc, @NonNull View purchaseDscBg) {
    this.rootView = rootView;
    this.purchaseDsc = purchaseDsc;
    this.purchaseDscBg = purchaseDscBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cs.bd.jaltanor.func.purchase.ui.view.PurchaseStyle10IntroView;

public final class ActivityPurchaseStyle10Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PurchaseStyle10IntroView introView;

  @NonNull
  public final LinearLayout planLayoutOne;

  @NonNull
  public final LinearLayout planLayoutTwo;

  @NonNull
  public final LinearLayout planLayoutThree;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * The three product slots use the same nested binding type. productOne, productTwo and
   * productThree expose identical fields and differ only by the instance passed in.
   */
  @NonNull
  public final ItemPurchaseStyle10ProductBinding productOne;

  @NonNull
  public final ItemPurchaseStyle10ProductBinding productTwo;

  @NonNull
  public final ItemPurchaseStyle10ProductBinding productThree;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView textView;

  /**
   * The planLayout and product arguments come in same-typed runs of three. Their order sets which
   * slot each field names, and a mismatch is not caught at compile time.
   */
  public ActivityPurchaseStyle10Binding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView imageView,
      @NonNull PurchaseStyle10IntroView introView, @NonNull LinearLayout planLayoutOne,
      @NonNull LinearLayout planLayoutTwo, @NonNull LinearLayout planLayoutThree,
      @NonNull LottieAnimationView animationView, @NonNull ItemPurchaseStyle10ProductBinding productOne,
      @NonNull ItemPurchaseStyle10ProductBinding productTwo,
      @NonNull ItemPurchaseStyle10ProductBinding productThree, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView textView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.introView = introView;
    this.planLayoutOne = planLayoutOne;
    this.planLayoutTwo = planLayoutTwo;
    this.planLayoutThree = planLayoutThree;
    this.animationView = animationView;
    this.productOne = productOne;
    this.productTwo = productTwo;
    this.productThree = productThree;
    this.titleText = titleText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root is the outer ConstraintLayout; each nested product binding keeps its own root.
    return rootView;
  }
}

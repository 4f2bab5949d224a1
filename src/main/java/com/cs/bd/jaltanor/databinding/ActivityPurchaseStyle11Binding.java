package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.func.purchase.ui.view.CountdownTimerView;

import org.libpag.PAGView;

/**
 * This screen reuses ItemPurchaseStyle10ProductBinding for its three products, so changing that
 * binding's fields affects both this screen and the style 10 screen.
 */
public final class ActivityPurchaseStyle11Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CountdownTimerView countdownTimer;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout layoutFour;

  /**
   * pagViewOne and pagViewTwo are only held here as views. This class loads no content into them
   * and starts no playback.
   */
  @NonNull
  public final PAGView pagViewOne;

  @NonNull
  public final PAGView pagViewTwo;

  @NonNull
  public final ItemPurchaseStyle10ProductBinding productOne;

  @NonNull
  public final ItemPurchaseStyle10ProductBinding productTwo;

  @NonNull
  public final ItemPurchaseStyle10ProductBinding productThree;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  /**
   * There are twenty positional parameters, with runs of four LinearLayouts, two FrameLayouts, two
   * PAGViews and several TextViews. Only argument order ties each view to its field, and
   * reordering any run still compiles.
   */
  public ActivityPurchaseStyle11Binding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull CountdownTimerView countdownTimer,
      @NonNull FrameLayout frameOne, @NonNull FrameLayout frameTwo, @NonNull ImageView imageView,
      @NonNull LinearLayout layoutOne, @NonNull LinearLayout layoutTwo,
      @NonNull LinearLayout layoutThree, @NonNull LinearLayout layoutFour,
      @NonNull PAGView pagViewOne, @NonNull PAGView pagViewTwo,
      @NonNull ItemPurchaseStyle10ProductBinding productOne,
      @NonNull ItemPurchaseStyle10ProductBinding productTwo,
      @NonNull ItemPurchaseStyle10ProductBinding productThree, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThreeOne, @NonNull TextView textThree,
      @NonNull TextView textThreeTwo) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.countdownTimer = countdownTimer;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.imageView = imageView;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.pagViewOne = pagViewOne;
    this.pagViewTwo = pagViewTwo;
    this.productOne = productOne;
    this.productTwo = productTwo;
    this.productThree = productThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

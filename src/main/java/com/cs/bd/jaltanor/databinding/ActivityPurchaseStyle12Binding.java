package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.libpag.PAGView;

public final class ActivityPurchaseStyle12Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  /**
   * The PAGView is only referenced here; this class loads no content and starts no playback.
   */
  @NonNull
  public final PAGView pagView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  /**
   * Argument order matters here. textOne, textTwo, textFour and textThree are all TextViews, and
   * textThree is the last parameter, not the one after textTwo.
   */
  public ActivityPurchaseStyle12Binding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView imageView, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutTwo, @NonNull PAGView pagView, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textFour, @NonNull TextView textThree) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.pagView = pagView;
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

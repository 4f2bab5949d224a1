package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.AppTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * This holds twenty-three bound views, all final and set once from the constructor.
 */
public final class ActivityDemoTalmeRenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ConstraintLayout firstConstraintLayout;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final CircleImageView firstCircleImageView;

  @NonNull
  public final CircleImageView secondCircleImageView;

  @NonNull
  public final CircleImageView thirdCircleImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final ImageView fourthImageView;

  @NonNull
  public final ImageView fifthImageView;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final RelativeLayout thirdRelativeLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final TextView eighthTextView;

  /**
   * Arguments are positional and out of name order. thirdFrame is passed before secondFrame, and
   * fourthFrame sits between secondTextView and thirdTextView. The eight TextViews and three
   * CircleImageViews map by position, so a swapped pair compiles and binds the wrong view.
   */
  public ActivityDemoTalmeRenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImageView, @NonNull ImageView relativeContainer,
      @NonNull ConstraintLayout firstConstraintLayout, @NonNull ConstraintLayout secondConstraintLayout,
      @NonNull FrameLayout firstFrame, @NonNull FrameLayout thirdFrame,
      @NonNull FrameLayout secondFrame, @NonNull CircleImageView firstCircleImageView,
      @NonNull CircleImageView secondCircleImageView, @NonNull CircleImageView thirdCircleImageView,
      @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView,
      @NonNull ImageView fourthImageView, @NonNull ImageView fifthImageView,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout firstRelativeLayout,
      @NonNull RelativeLayout secondRelativeLayout, @NonNull RelativeLayout thirdRelativeLayout,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull FrameLayout fourthFrame, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView, @NonNull TextView fifthTextView,
      @NonNull TextView sixthTextView, @NonNull TextView seventhTextView,
      @NonNull TextView eighthTextView, @NonNull AppTextView appTextView) {
    // Fields are assigned by parameter name, so the unusual argument order above is what the
    // caller must follow.
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.firstConstraintLayout = firstConstraintLayout;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.firstCircleImageView = firstCircleImageView;
    this.secondCircleImageView = secondCircleImageView;
    this.thirdCircleImageView = thirdCircleImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.fourthImageView = fourthImageView;
    this.fifthImageView = fifthImageView;
    this.firstRelativeLayout = firstRelativeLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.thirdRelativeLayout = thirdRelativeLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
  }

  /**
   * Returns the ConstraintLayout root passed first.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

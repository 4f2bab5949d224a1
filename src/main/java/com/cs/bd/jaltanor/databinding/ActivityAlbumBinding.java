package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.AppTextView;

/**
 * Each field is final and set once in the constructor, so a binding always points at the views it
 * was built with. Rebinding needs a new instance.
 */
public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final TextView secondaryTextView;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final FrameLayout fourthFrame;

  @NonNull
  public final FrameLayout fifthFrame;

  @NonNull
  public final RecyclerView thirdRecyclerView;

  @NonNull
  public final FrameLayout sixthFrame;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final ViewStub firstViewStub;

  @NonNull
  public final RecyclerView fourthRecyclerView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final RecyclerView fifthRecyclerView;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final AppTextView firstAppTextView;

  @NonNull
  public final AppTextView secondAppTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final AppTextView thirdAppTextView;

  @NonNull
  public final ViewStub secondViewStub;

  /**
   * Parameters are positional, and many share a type: eight FrameLayouts, five RecyclerViews and
   * eight TextViews. Passing two of the same type in the wrong order still compiles but wires the
   * wrong views. For example, firstFrame is the eighth argument, not the seventh, because
   * seventhFrame comes before it.
   */
  public ActivityAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView firstRecyclerView, @NonNull TextView primaryTextView,
      @NonNull TextView secondaryTextView, @NonNull RelativeLayout relativeContainer,
      @NonNull RecyclerView secondRecyclerView, @NonNull FrameLayout seventhFrame,
      @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
      @NonNull FrameLayout thirdFrame, @NonNull FrameLayout eighthFrame,
      @NonNull FrameLayout fourthFrame, @NonNull FrameLayout fifthFrame,
      @NonNull RecyclerView thirdRecyclerView, @NonNull FrameLayout sixthFrame,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull LinearLayout thirdLinearLayout, @NonNull LinearLayout firstLinearLayout,
      @NonNull LinearLayout fourthLinearLayout, @NonNull ViewStub firstViewStub,
      @NonNull RecyclerView fourthRecyclerView, @NonNull ImageView thirdImageView,
      @NonNull RecyclerView fifthRecyclerView, @NonNull LinearLayout secondLinearLayout,
      @NonNull RelativeLayout secondRelativeLayout, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView, @NonNull TextView seventhTextView,
      @NonNull TextView eighthTextView, @NonNull AppTextView firstAppTextView,
      @NonNull AppTextView secondAppTextView, @NonNull TextView fifthTextView,
      @NonNull TextView sixthTextView, @NonNull AppTextView thirdAppTextView,
      @NonNull ViewStub secondViewStub) {
    // Only the views declared as fields are assigned below. The order-sensitive mapping is
    // therefore between argument positions and these field names, not the numbering in the names.
    this.rootView = rootView;
    this.firstRecyclerView = firstRecyclerView;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
    this.relativeContainer = relativeContainer;
    this.secondRecyclerView = secondRecyclerView;
    // The numbering of the frame fields follows the field names, not argument order. Here the
    // eighth argument becomes firstFrame.
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.fourthFrame = fourthFrame;
    this.fifthFrame = fifthFrame;
    this.thirdRecyclerView = thirdRecyclerView;
    this.sixthFrame = sixthFrame;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.firstLinearLayout = firstLinearLayout;
    this.firstViewStub = firstViewStub;
    this.fourthRecyclerView = fourthRecyclerView;
    this.thirdImageView = thirdImageView;
    this.fifthRecyclerView = fifthRecyclerView;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.firstAppTextView = firstAppTextView;
    this.secondAppTextView = secondAppTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.thirdAppTextView = thirdAppTextView;
    this.secondViewStub = secondViewStub;
  }

  /**
   * The root is the ConstraintLayout passed first. Callers that attach this view get every bound
   * child with it.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

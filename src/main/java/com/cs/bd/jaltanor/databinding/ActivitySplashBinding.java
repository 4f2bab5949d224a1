package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kk.taurus.playerbase.widget.BaseVideoView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * videoView is a playerbase BaseVideoView. This class only holds the reference and sets no data
   * source, so playback depends on code outside it.
   */
  @NonNull
  public final BaseVideoView videoView;

  /**
   * rootView and layoutOne are both RelativeLayouts, and the text views form a long same-typed
   * run. Any order compiles, so position alone decides which view each field names.
   */
  public ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull ImageView imageThree, @NonNull RelativeLayout layoutOne,
      @NonNull RelativeLayout layoutTwo, @NonNull TextView textOne,
      @NonNull AppCompatTextView textTit, @NonNull TextView textTwo, @NonNull TextView btnStart,
      @NonNull TextView textThree, @NonNull RecyclerView recyclerView,
      @NonNull BaseVideoView videoView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.layoutOne = layoutOne;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.recyclerView = recyclerView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

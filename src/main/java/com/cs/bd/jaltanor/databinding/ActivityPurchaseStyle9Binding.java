package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

public final class ActivityPurchaseStyle9Binding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so getRoot returns the scrolling container and every other
   * view here lives inside its scrolled content.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final RecyclerView recyclerThree;

  @NonNull
  public final RecyclerView recyclerFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  /**
   * Four RecyclerViews and four TextViews are passed by position. Reordering recyclerOne to
   * recyclerFour, or the text arguments, compiles but binds the fields to different views.
   */
  public ActivityPurchaseStyle9Binding(@NonNull NestedScrollView rootView,
      @NonNull Banner banner, @NonNull CheckBox checkBox,
      @NonNull ImageView imageView, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutTwo, @NonNull RecyclerView recyclerOne,
      @NonNull RecyclerView recyclerTwo, @NonNull RecyclerView recyclerThree,
      @NonNull RecyclerView recyclerFour, @NonNull TextView textOne,
      @NonNull TextView textOneTit, @NonNull TextView textTwo, @NonNull TextView textTwoTit) {
    this.rootView = rootView;
    this.banner = banner;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.recyclerThree = recyclerThree;
    this.recyclerFour = recyclerFour;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

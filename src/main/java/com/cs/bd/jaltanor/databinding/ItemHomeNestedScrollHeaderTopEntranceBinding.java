package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

/**
 * Of the views passed in, only nine are kept as fields: the root, the banner, five cards and two
 * entrance images.
 */
public final class ItemHomeNestedScrollHeaderTopEntranceBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView entranceCardOne;

  @NonNull
  public final CardView entranceCardTwo;

  @NonNull
  public final CardView entranceCardThree;

  @NonNull
  public final CardView entranceCardFour;

  @NonNull
  public final CardView entranceCardFive;

  @NonNull
  public final ImageView entranceImageOne;

  @NonNull
  public final ImageView entranceImageTwo;

  public ItemHomeNestedScrollHeaderTopEntranceBinding(@NonNull LinearLayout rootLayout,
      @NonNull Banner banner, @NonNull CardView entranceCardOne,
      @NonNull CardView entranceCardTwo, @NonNull CardView entranceCardThree,
      @NonNull CardView entranceCardFour, @NonNull CardView entranceCardFive,
      @NonNull ConstraintLayout entranceLayout, @NonNull ImageView entranceIconOne,
      @NonNull ImageView entranceIconTwo, @NonNull ImageView entranceIconThree,
      @NonNull ImageView entranceIconFour, @NonNull ImageView entranceIconFive,
      @NonNull ImageView entranceIconSix, @NonNull ImageView entranceImageOne,
      @NonNull ImageView entranceImageTwo, @NonNull TextView entranceTitleOne,
      @NonNull TextView entranceTitleTwo, @NonNull TextView entranceTitleThree,
      @NonNull TextView entranceTitleFour, @NonNull TextView entranceTitleFive,
      @NonNull RelativeLayout footerLayout) {
    // The entrance layout, the six icons, the five titles and the footer arguments are not stored,
    // so callers cannot reach them through this binding.
    this.rootLayout = rootLayout;
    this.banner = banner;
    this.entranceCardOne = entranceCardOne;
    this.entranceCardTwo = entranceCardTwo;
    this.entranceCardThree = entranceCardThree;
    this.entranceCardFour = entranceCardFour;
    this.entranceCardFive = entranceCardFive;
    this.entranceImageOne = entranceImageOne;
    this.entranceImageTwo = entranceImageTwo;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }

}

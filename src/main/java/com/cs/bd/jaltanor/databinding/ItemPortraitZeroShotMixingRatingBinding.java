package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemPortraitZeroShotMixingRatingBinding implements ViewBinding {

  @NonNull
  public final CardView rootCard;

  @NonNull
  public final ImageView ratingImage;

  @NonNull
  public final TextView ratingTitle;

  @NonNull
  public final TextView ratingDescription;

  /**
   * rateBg is taken but not kept; getRoot hands back the CardView passed as rootCard, and the
   * image and two texts are the other fields.
   */
  public ItemPortraitZeroShotMixingRatingBinding(@NonNull CardView rootCard,
      @NonNull ImageView rateBg, @NonNull ImageView ratingImage, @NonNull TextView ratingTitle,
      @NonNull TextView ratingDescription) {
    this.rootCard = rootCard;
    this.ratingImage = ratingImage;
    this.ratingTitle = ratingTitle;
    this.ratingDescription = ratingDescription;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootCard;
  }

}

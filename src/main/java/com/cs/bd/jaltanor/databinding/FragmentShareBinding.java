package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.cs.bd.jaltanor.widget.VideoContainer;

/**
 * Binding for a share screen with a ConstraintLayout root. Only some of the constructor arguments
 * are kept as fields.
 */
public final class FragmentShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout copyButtonLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView platformIconFour;

  @NonNull
  public final ImageView platformIconOne;

  @NonNull
  public final ImageView platformIconThree;

  @NonNull
  public final ImageView platformIconTwo;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final LinearLayout platformList;

  @NonNull
  public final LinearLayout moreButtonLayout;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final LinearLayout saveButtonLayout;

  @NonNull
  public final LinearLayout shareTargets;

  @NonNull
  public final AppTextView shareHintText;

  @NonNull
  public final AppTextView shareTitleText;

  @NonNull
  public final VideoContainer videoContainer;

  /**
   * Arguments are positional, and many share a type (ImageView, LinearLayout, AppTextView). A
   * reordered call still compiles but puts views in the wrong fields. shareTextOne, shareTextTwo,
   * shareTextThree, extraLayout, extraText and extraFrame are taken but not stored.
   */
  public FragmentShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView previewImage,
      @NonNull ConstraintLayout contentLayout, @NonNull AppTextView shareTextOne,
      @NonNull LinearLayout shareTargets, @NonNull FrameLayout adContainer,
      @NonNull LinearLayout saveButtonLayout, @NonNull LinearLayout copyButtonLayout,
      @NonNull ImageView closeButton, @NonNull AppTextView shareTextTwo,
      @NonNull LinearLayout platformList, @NonNull ImageView platformIconOne,
      @NonNull ImageView platformIconTwo, @NonNull ImageView platformIconThree,
      @NonNull ImageView platformIconFour, @NonNull AppTextView shareTextThree,
      @NonNull LinearLayout moreLayout, @NonNull RelativeLayout extraLayout,
      @NonNull AppTextView extraText, @NonNull LinearLayout moreButtonLayout,
      @NonNull FrameLayout extraFrame, @NonNull AppTextView shareTitleText,
      @NonNull AppTextView shareHintText, @NonNull VideoContainer videoContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.contentLayout = contentLayout;
    this.copyButtonLayout = copyButtonLayout;
    this.closeButton = closeButton;
    this.platformIconFour = platformIconFour;
    this.platformIconOne = platformIconOne;
    this.platformIconThree = platformIconThree;
    this.platformIconTwo = platformIconTwo;
    this.previewImage = previewImage;
    this.platformList = platformList;
    this.moreButtonLayout = moreButtonLayout;
    this.moreLayout = moreLayout;
    this.saveButtonLayout = saveButtonLayout;
    this.shareTargets = shareTargets;
    // These two fields come from the last two AppTextView arguments, not from shareTextOne to
    // shareTextThree.
    this.shareHintText = shareHintText;
    this.shareTitleText = shareTitleText;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

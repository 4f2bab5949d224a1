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
 * Holds the views of the face aging screen. Every field is final and set once in the constructor,
 * so the binding can never be pointed at other views later.
 */
public final class ActivityTalmeRenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView aging10;

  @NonNull
  public final ImageView aging20;

  @NonNull
  public final CircleImageView avatarAging10;

  @NonNull
  public final CircleImageView avatarAging20;

  @NonNull
  public final CircleImageView avatarNow;

  @NonNull
  public final ImageView avatarOldAging;

  @NonNull
  public final ImageView avatarYoungAging;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout layoutNow;

  @NonNull
  public final LinearLayout layoutOld;

  @NonNull
  public final RelativeLayout layoutYoung;

  @NonNull
  public final RelativeLayout oaImageLayout1;

  @NonNull
  public final RelativeLayout oaImageLayout2;

  @NonNull
  public final RelativeLayout oldImageLayout;

  @NonNull
  public final TextView textAge10;

  @NonNull
  public final TextView textAge20;

  @NonNull
  public final TextView textNow;

  @NonNull
  public final TextView textYoungAging;

  @NonNull
  public final TextView textOldAging;

  @NonNull
  public final TextView textTitle;

  public ActivityTalmeRenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aging10,
      @NonNull ImageView aging20, @NonNull FrameLayout age10, @NonNull FrameLayout age20,
      @NonNull CircleImageView avatarAging10, @NonNull CircleImageView avatarAging20,
      @NonNull CircleImageView avatarNow, @NonNull ImageView avatarOldAging,
      @NonNull ImageView avatarYoungAging, @NonNull ImageView backButton,
      @NonNull LinearLayout bannerLayout, @NonNull LinearLayout layout,
      @NonNull LinearLayout layoutNow, @NonNull LinearLayout layoutOld,
      @NonNull RelativeLayout layoutYoung, @NonNull RelativeLayout oaImageLayout1,
      @NonNull RelativeLayout oaImageLayout2, @NonNull RelativeLayout oldImageLayout,
      @NonNull FrameLayout frameLayout, @NonNull TextView textAge10, @NonNull TextView textAge20,
      @NonNull TextView textNow, @NonNull TextView textYoungAging, @NonNull TextView textOldAging,
      @NonNull TextView textTitle, @NonNull TextView textSubtitle,
      @NonNull AppTextView textYoungsAging) {
    // Only the views assigned below become fields. A view must be assigned here to be reachable
    // through the binding.
    this.rootView = rootView;
    this.aging10 = aging10;
    this.aging20 = aging20;
    this.avatarAging10 = avatarAging10;
    this.avatarAging20 = avatarAging20;
    this.avatarNow = avatarNow;
    this.avatarOldAging = avatarOldAging;
    this.avatarYoungAging = avatarYoungAging;
    this.backButton = backButton;
    this.layoutNow = layoutNow;
    this.layoutOld = layoutOld;
    this.layoutYoung = layoutYoung;
    this.oaImageLayout1 = oaImageLayout1;
    this.oaImageLayout2 = oaImageLayout2;
    this.oldImageLayout = oldImageLayout;
    this.textAge10 = textAge10;
    this.textAge20 = textAge20;
    this.textNow = textNow;
    this.textYoungAging = textYoungAging;
    this.textOldAging = textOldAging;
    this.textTitle = textTitle;
  }

  /**
   * Returns the same ConstraintLayout passed in as rootView. This is the view to give to
   * setContentView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

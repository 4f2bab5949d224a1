package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cs.bd.jaltanor.widget.AppTextView;

/**
 * Binding class for {@code fragment_album_enter_tip.xml}.
 */
public final class FragmentAlbumEnterTipBinding implements ViewBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout tipLayout;

  @NonNull
  public final AppTextView tipText;

  /**
   * tipText and upgradeText are adjacent AppTextView arguments. Swapping them compiles and makes
   * tipText refer to the other view.
   */
  public FragmentAlbumEnterTipBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull RelativeLayout tipLayout, @NonNull AppTextView tipText,
      @NonNull AppTextView upgradeText) {
    this.rootView = rootView;
    this.tipLayout = tipLayout;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding class for {@code dialog_watch_ad_to_unlock.xml}.
 *
 * 看广告解锁弹窗 布局绑定。
 */
public final class DialogWatchAdToUnlockBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Arguments run root, icon, two texts, then actionLayout. Only the root, iconImage and
   * actionLayout stay reachable through this binding.
   */
  public DialogWatchAdToUnlockBinding(
      @NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull LinearLayout actionLayout) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.actionLayout = actionLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

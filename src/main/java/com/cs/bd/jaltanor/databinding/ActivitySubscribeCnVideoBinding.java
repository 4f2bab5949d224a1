package com.cs.bd.jaltanor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding class for {@code activity_subscribe_cn_video.xml}.
 *
 * 会员订阅页（视频版） 布局绑定。
 */
public final class ActivitySubscribeCnVideoBinding implements ViewBinding {

  /**
   * Declares no view fields, so no child view can be reached through this binding.
   */
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}

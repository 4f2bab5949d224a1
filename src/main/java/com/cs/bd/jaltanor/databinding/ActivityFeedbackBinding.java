package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root here is a LinearLayout, not a ConstraintLayout, so callers must not cast getRoot to
 * ConstraintLayout.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView line;

  /**
   * Five CheckBox arguments and runs of LinearLayout and TextView arguments are adjacent.
   * Out-of-order arguments still compile, so keep the declared order.
   */
  public ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btn,
      @NonNull LinearLayout circleRow, @NonNull LinearLayout circleLayout,
      @NonNull LinearLayout editLayout, @NonNull LinearLayout editLayout2,
      @NonNull ImageView circle, @NonNull CheckBox checkbox1, @NonNull CheckBox checkbox2,
      @NonNull CheckBox checkbox3, @NonNull CheckBox checkbox4, @NonNull CheckBox checkbox5,
      @NonNull EditText editText, @NonNull LinearLayout layout, @NonNull ImageView line,
      @NonNull LinearLayout line2, @NonNull TextView text, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull RelativeLayout textLayout2, @NonNull TextView textView) {
    this.rootView = rootView;
    this.circle = circle;
    this.editText = editText;
    this.line = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Binds purchase_style_10_intro_view, a FrameLayout root containing tv_title and v_bg. inflate
 * inflates the layout and hands it to bind. bind finds tv_title, then v_bg, and throws a
 * NullPointerException naming the first one missing; otherwise it builds the binding with the root
 * cast to FrameLayout.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

public final class PurchaseStyle10IntroViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  /**
   * vBg is typed View, so any view, a TextView included, fits it.
   */
  public PurchaseStyle10IntroViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseStyle10IntroViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseStyle10IntroViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used to create layout params only; addView below attaches the view when asked and
    // needs parent non-null.
    View root = inflater.inflate(R.layout.purchase_style_10_intro_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseStyle10IntroViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when tv_title was found, so a missing v_bg is reported under its own ID.
      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new PurchaseStyle10IntroViewBinding((FrameLayout) rootView, tvTitle, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

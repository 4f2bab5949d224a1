/*
 * Holds direct references to the views of layout_cartoon_trail_tips: a ConstraintLayout root and a
 * TextView under tv_title. Callers either inflate the layout with an inflate overload or pass an
 * already inflated root to bind. Both paths check that tv_title exists and throw a
 * NullPointerException naming the missing ID if it does not. The same root object is stored in two
 * fields, rootView and rootConstraintLayout.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

public final class LayoutCartoonTrailTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  public LayoutCartoonTrailTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartoonTrailTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without adding it; the addView below does the attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cartoon_trail_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ConstraintLayout rootConstraintLayout = (ConstraintLayout) root;
    // This path does not call bind: it uses findViewById on the root, whereas bind uses
    // ViewBindings.findChildViewById.
    TextView tvTitle = root.findViewById(R.id.tv_title);
    if (tvTitle == null) {
      String missingId = root.getResources().getResourceName(R.id.tv_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutCartoonTrailTipsBinding((ConstraintLayout) root, rootConstraintLayout,
        tvTitle);
  }

  @NonNull
  public static LayoutCartoonTrailTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartoonTrailTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCartoonTrailTipsBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

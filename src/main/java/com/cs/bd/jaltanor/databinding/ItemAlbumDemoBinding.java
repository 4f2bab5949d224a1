/*
 * Binds the item_album_demo layout: a ConstraintLayout root with an ImageView and a TextView, both
 * required. Inflate passes the new tree to bind, which looks the two children up, throws naming
 * the first one absent, and otherwise builds the binding.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

public final class ItemAlbumDemoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDemoContent;

  /**
   * alertTitle is taken but not stored. Only rootView and ivDemoContent are reachable from this
   * binding.
   */
  public ItemAlbumDemoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDemoContent,
      @NonNull TextView alertTitle) {
    this.rootView = rootView;
    this.ivDemoContent = ivDemoContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_album_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumDemoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_demo_content is checked before alert_title, so when both are missing the message names
      // iv_demo_content.
      id = R.id.iv_demo_content;
      ImageView ivDemoContent = ViewBindings.findChildViewById(rootView, id);
      if (ivDemoContent == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemAlbumDemoBinding((ConstraintLayout) rootView, ivDemoContent, alertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

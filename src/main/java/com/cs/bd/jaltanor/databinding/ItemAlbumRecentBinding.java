/*
 * Binds the item_album_recent layout: a ConstraintLayout root with one required ImageView. Inflate
 * hands the new tree to bind, which looks that child up and either returns a binding or throws
 * naming its ID.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

public final class ItemAlbumRecentBinding implements ViewBinding {
  /**
   * getRoot returns this field; bind casts the root to ConstraintLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRecentContent;

  public ItemAlbumRecentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRecentContent) {
    this.rootView = rootView;
    this.ivRecentContent = ivRecentContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_album_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumRecentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child. If it is missing, id still holds its ID when the
      // exception message is built below.
      id = R.id.iv_recent_content;
      ImageView ivRecentContent = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentContent == null) {
        break missingId;
      }

      return new ItemAlbumRecentBinding((ConstraintLayout) rootView, ivRecentContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_portrait_zero_shot_mixing_rating layout under a CardView root. bind requires four
 * child views, rate_bg, the avatar, the rating text and the user name, and the constructor keeps
 * all but rate_bg. inflate and external callers share bind's check, which throws a
 * NullPointerException naming the first missing ID.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

public final class ItemPortraitZeroShotMixingRatingBinding implements ViewBinding {

  @NonNull
  public final CardView rootCard;

  /**
   * Avatar image; the two text fields below hold the rating text and the user name.
   */
  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvRatingContent;

  @NonNull
  public final TextView tvUserName;

  /**
   * rateBg is accepted but not stored, so it is reachable only through the root's tree.
   */
  public ItemPortraitZeroShotMixingRatingBinding(@NonNull CardView rootCard,
      @NonNull ImageView rateBg, @NonNull ImageView ivUserAvatar, @NonNull TextView tvRatingContent,
      @NonNull TextView tvUserName) {
    this.rootCard = rootCard;
    this.ivUserAvatar = ivUserAvatar;
    this.tvRatingContent = tvRatingContent;
    this.tvUserName = tvUserName;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootCard;
  }

  @NonNull
  public static ItemPortraitZeroShotMixingRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortraitZeroShotMixingRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the CardView root rather than the parent.
    View root = inflater.inflate(R.layout.item_portrait_zero_shot_mixing_rating, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortraitZeroShotMixingRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rate_bg is checked first and is required even though no field keeps it.
      id = R.id.rate_bg;
      ImageView rateBg = ViewBindings.findChildViewById(rootView, id);
      if (rateBg == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_rating_content;
      TextView tvRatingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingContent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a CardView.
      return new ItemPortraitZeroShotMixingRatingBinding((CardView) rootView, rateBg, ivUserAvatar, tvRatingContent, tvUserName);
    }
    // id still names the lookup that failed, for example tv_user_name when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_setting layout, rooted at a LinearLayout, to a CardView, a FrameLayout, a
 * back image, a CircleImageView, ten LinearLayouts and two TextViews. bind looks up sixteen IDs in
 * a fixed order and passes every one to the constructor, which stores each in a field of matching
 * name. The first ID that finds no view ends bind with a NullPointerException naming it.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A CardView from androidx.cardview. The lookup casts to that class, so a plain layout under
   * cardView_user would throw ClassCastException.
   */
  @NonNull
  public final CardView cardViewUser;

  /**
   * frameLayoutDebugView and linearLayoutDebugEntrance are required like every other view, so bind
   * fails for any layout that leaves them out.
   */
  @NonNull
  public final FrameLayout frameLayoutDebugView;

  @NonNull
  public final ImageView imageViewBack;

  /**
   * CircleImageView is its own type, so its argument cannot take a plain ImageView. A
   * CircleImageView would still be accepted where imageViewBack is expected, since it is an ImageView.
   */
  @NonNull
  public final CircleImageView imageViewUserPortrait;

  @NonNull
  public final LinearLayout linearLayoutCommonProblem;

  @NonNull
  public final LinearLayout linearLayoutContactUs;

  @NonNull
  public final LinearLayout linearLayoutDebugEntrance;

  @NonNull
  public final LinearLayout linearLayoutFeedback;

  @NonNull
  public final LinearLayout linearLayoutLogin;

  @NonNull
  public final LinearLayout linearLayoutPrivacyPolicy;

  @NonNull
  public final LinearLayout linearLayoutSdkManifest;

  @NonNull
  public final LinearLayout linearLayoutTermsOfService;

  @NonNull
  public final LinearLayout linearLayoutUserInfoManifest;

  @NonNull
  public final LinearLayout linearLayoutVip;

  /**
   * textViewUserName and textViewUserNotLoggedIn are separate TextViews. This class sets neither
   * their text nor their visibility, so choosing which one shows is left to the caller.
   */
  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final TextView textViewUserNotLoggedIn;

  /**
   * Ten LinearLayout parameters in a row, linearLayoutCommonProblem through linearLayoutVip, are matched to fields by
   * position only. Passing them out of order compiles and binds each field to a different view.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewUser,
      @NonNull FrameLayout frameLayoutDebugView, @NonNull ImageView imageViewBack,
      @NonNull CircleImageView imageViewUserPortrait, @NonNull LinearLayout linearLayoutCommonProblem,
      @NonNull LinearLayout linearLayoutContactUs, @NonNull LinearLayout linearLayoutDebugEntrance,
      @NonNull LinearLayout linearLayoutFeedback, @NonNull LinearLayout linearLayoutLogin,
      @NonNull LinearLayout linearLayoutPrivacyPolicy, @NonNull LinearLayout linearLayoutSdkManifest,
      @NonNull LinearLayout linearLayoutTermsOfService, @NonNull LinearLayout linearLayoutUserInfoManifest,
      @NonNull LinearLayout linearLayoutVip, @NonNull TextView textViewUserName, @NonNull TextView textViewUserNotLoggedIn) {
    this.rootView = rootView;
    this.cardViewUser = cardViewUser;
    this.frameLayoutDebugView = frameLayoutDebugView;
    this.imageViewBack = imageViewBack;
    this.imageViewUserPortrait = imageViewUserPortrait;
    this.linearLayoutCommonProblem = linearLayoutCommonProblem;
    this.linearLayoutContactUs = linearLayoutContactUs;
    this.linearLayoutDebugEntrance = linearLayoutDebugEntrance;
    this.linearLayoutFeedback = linearLayoutFeedback;
    this.linearLayoutLogin = linearLayoutLogin;
    this.linearLayoutPrivacyPolicy = linearLayoutPrivacyPolicy;
    this.linearLayoutSdkManifest = linearLayoutSdkManifest;
    this.linearLayoutTermsOfService = linearLayoutTermsOfService;
    this.linearLayoutUserInfoManifest = linearLayoutUserInfoManifest;
    this.linearLayoutVip = linearLayoutVip;
    this.textViewUserName = textViewUserName;
    this.textViewUserNotLoggedIn = textViewUserNotLoggedIn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that bind sees the inflated root. The addView branch needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of each search as it runs, so after a break it names the one that returned
    // null.
    missingId: {
      id = R.id.cardView_user;
      // findChildViewById walks the direct children of rootView and searches each subtree. An ID
      // on rootView itself is never matched, and a duplicate ID resolves to the first subtree that
      // has it.
      CardView cardViewUser = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUser == null) {
        break missingId;
      }

      id = R.id.frameLayout_debug_view;
      FrameLayout frameLayoutDebugView = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutDebugView == null) {
        break missingId;
      }

      id = R.id.imageView_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageView_user_portrait;
      // The generic result is cast to CircleImageView from the de.hdodenhof library. Any other
      // class under imageView_user_portrait throws ClassCastException rather than breaking out.
      CircleImageView imageViewUserPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUserPortrait == null) {
        break missingId;
      }

      // The ten LinearLayout lookups run alphabetically by ID, from linearLayout_common_problem to
      // linearLayout_vip, in the same order as the constructor's parameters.
      id = R.id.linearLayout_common_problem;
      LinearLayout linearLayoutCommonProblem = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCommonProblem == null) {
        break missingId;
      }

      id = R.id.linearLayout_contact_us;
      LinearLayout linearLayoutContactUs = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContactUs == null) {
        break missingId;
      }

      id = R.id.linearLayout_debug_entrance;
      LinearLayout linearLayoutDebugEntrance = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDebugEntrance == null) {
        break missingId;
      }

      id = R.id.linearLayout_feedback;
      LinearLayout linearLayoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFeedback == null) {
        break missingId;
      }

      id = R.id.linearLayout_login;
      LinearLayout linearLayoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLogin == null) {
        break missingId;
      }

      id = R.id.linearLayout_privacy_policy;
      LinearLayout linearLayoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.linearLayout_sdk_manifest;
      LinearLayout linearLayoutSdkManifest = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSdkManifest == null) {
        break missingId;
      }

      id = R.id.linearLayout_terms_of_service;
      LinearLayout linearLayoutTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTermsOfService == null) {
        break missingId;
      }

      id = R.id.linearLayout_user_info_manifest;
      LinearLayout linearLayoutUserInfoManifest = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutUserInfoManifest == null) {
        break missingId;
      }

      id = R.id.linearLayout_vip;
      LinearLayout linearLayoutVip = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutVip == null) {
        break missingId;
      }

      id = R.id.textView_user_name;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.textView_user_not_logged_in;
      TextView textViewUserNotLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserNotLoggedIn == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeeded. The root cast requires a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, cardViewUser, frameLayoutDebugView, imageViewBack, imageViewUserPortrait, linearLayoutCommonProblem, linearLayoutContactUs, linearLayoutDebugEntrance, linearLayoutFeedback, linearLayoutLogin, linearLayoutPrivacyPolicy, linearLayoutSdkManifest, linearLayoutTermsOfService, linearLayoutUserInfoManifest, linearLayoutVip, textViewUserName, textViewUserNotLoggedIn);
    }
    // Example: if linearLayout_login is missing, the first eight checks pass, and the message
    // names linearLayout_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

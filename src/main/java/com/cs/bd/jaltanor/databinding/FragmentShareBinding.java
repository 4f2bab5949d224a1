/*
 * Binds the fragment_share layout to typed fields for its share page: share rows, navigation
 * images, title and message text, an ad container and a VideoContainer. Inflate creates the tree
 * and hands it to bind. bind requires twenty-three child views in a fixed order and throws naming
 * the first one absent. The constructor stores most of those views, sets three more fields that
 * point at objects already held by other fields, and looks up one further view directly on the
 * root.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.cs.bd.jaltanor.widget.VideoContainer;
import com.jaltanor.editor.R;

public final class FragmentShareBinding implements ViewBinding {
  /**
   * This field is also exposed as rootLayout. bind casts the supplied root to ConstraintLayout, so
   * a layout with another root type throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LinearLayout flShare;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView navHome;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout instagramShare;

  @NonNull
  public final LinearLayout tiktokShare;

  @NonNull
  public final LinearLayout otherShare;

  @NonNull
  public final LinearLayout flChangePic;

  @NonNull
  public final LinearLayout facebookShare;

  @NonNull
  public final AppTextView tvTitle;

  @NonNull
  public final AppTextView tvMsg;

  @NonNull
  public final VideoContainer videoContainer;

  /** Names the share page's code uses for the same views (and the saved-image view). */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final VideoContainer videoDetailContainer;

  @NonNull
  public final ImageView imageSaveContent;

  /**
   * Takes twenty-four positional arguments, the root plus one for each required child.
   * shareTextOne, shareTextTwo, shareTextThree, extraLayout, extraText and extraFrame are required
   * by bind but stored in no field. Six are LinearLayout, six ImageView and six AppTextView, so
   * swapping two of the same type compiles without complaint.
   */
  public FragmentShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout containerLayout, @NonNull AppTextView shareTextOne,
      @NonNull LinearLayout facebookShare, @NonNull FrameLayout flAdContainer,
      @NonNull LinearLayout flChangePic, @NonNull LinearLayout flShare,
      @NonNull ImageView closeButton, @NonNull AppTextView shareTextTwo,
      @NonNull LinearLayout instagramShare, @NonNull ImageView ivTitleIcon,
      @NonNull ImageView line1, @NonNull ImageView line2,
      @NonNull ImageView navHome, @NonNull AppTextView shareTextThree,
      @NonNull LinearLayout otherShare, @NonNull RelativeLayout extraLayout,
      @NonNull AppTextView extraText, @NonNull LinearLayout tiktokShare,
      @NonNull FrameLayout extraFrame, @NonNull AppTextView tvMsg,
      @NonNull AppTextView tvTitle, @NonNull VideoContainer videoContainer) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.containerLayout = containerLayout;
    this.flShare = flShare;
    this.closeButton = closeButton;
    this.navHome = navHome;
    this.ivTitleIcon = ivTitleIcon;
    this.line2 = line2;
    this.line1 = line1;
    this.back = back;
    this.instagramShare = instagramShare;
    this.tiktokShare = tiktokShare;
    this.otherShare = otherShare;
    this.flChangePic = flChangePic;
    this.facebookShare = facebookShare;
    this.tvTitle = tvTitle;
    this.tvMsg = tvMsg;
    this.videoContainer = videoContainer;
    // These three fields refer to the same objects as other fields: contentLayout is
    // containerLayout, rootLayout is rootView, and videoDetailContainer is videoContainer. A
    // change made through one name shows through the other.
    this.contentLayout = containerLayout;
    this.rootLayout = rootView;
    this.videoDetailContainer = videoContainer;
    // This view is found with findViewById on the root, outside bind's required checks. A layout
    // without image_save_content therefore still binds without the missing-view exception, and
    // findViewById returns null for an ID it cannot find.
    this.imageSaveContent = rootView.findViewById(R.id.image_save_content);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the constructor's argument order, starting with back. The first null lookup
      // breaks out with id naming that view.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.share_text_one;
      AppTextView shareTextOne = ViewBindings.findChildViewById(rootView, id);
      if (shareTextOne == null) {
        break missingId;
      }

      id = R.id.facebook_share;
      LinearLayout facebookShare = ViewBindings.findChildViewById(rootView, id);
      if (facebookShare == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.fl_change_pic;
      LinearLayout flChangePic = ViewBindings.findChildViewById(rootView, id);
      if (flChangePic == null) {
        break missingId;
      }

      id = R.id.fl_share;
      LinearLayout flShare = ViewBindings.findChildViewById(rootView, id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.share_text_two;
      AppTextView shareTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (shareTextTwo == null) {
        break missingId;
      }

      id = R.id.instagram_share;
      LinearLayout instagramShare = ViewBindings.findChildViewById(rootView, id);
      if (instagramShare == null) {
        break missingId;
      }

      id = R.id.iv_title_icon;
      ImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.nav_home;
      ImageView navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.share_text_three;
      AppTextView shareTextThree = ViewBindings.findChildViewById(rootView, id);
      if (shareTextThree == null) {
        break missingId;
      }

      id = R.id.other_share;
      LinearLayout otherShare = ViewBindings.findChildViewById(rootView, id);
      if (otherShare == null) {
        break missingId;
      }

      id = R.id.extra_layout;
      RelativeLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.extra_text;
      AppTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.tiktok_share;
      LinearLayout tiktokShare = ViewBindings.findChildViewById(rootView, id);
      if (tiktokShare == null) {
        break missingId;
      }

      id = R.id.extra_frame;
      FrameLayout extraFrame = ViewBindings.findChildViewById(rootView, id);
      if (extraFrame == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_container;
      VideoContainer videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter list exactly. Many neighbouring
      // arguments share a type, so a misplaced one would still compile.
      return new FragmentShareBinding((ConstraintLayout) rootView, back, containerLayout, shareTextOne, facebookShare, flAdContainer, flChangePic, flShare, closeButton, shareTextTwo, instagramShare, ivTitleIcon, line1, line2, navHome, shareTextThree, otherShare, extraLayout, extraText, tiktokShare, extraFrame, tvMsg, tvTitle, videoContainer);
    }
    // For example, with only tiktok_share absent, eighteen checks pass, and the message carries
    // the full resource name of tiktok_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_talme_ren layout. inflate builds the tree and calls bind, which requires
 * twenty-seven children in a set order. The constructor keeps the ConstraintLayout root and twenty
 * of those views: the back and save images, three CircleImageView, the contrast, origin and result
 * images, two LinearLayout, four RelativeLayout and six TextView. Seven further views are checked
 * but dropped. The first missing id makes bind throw a NullPointerException naming it.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.widget.AppTextView;
import com.jaltanor.editor.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityTalmeRenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final CircleImageView ivAvater50;

  @NonNull
  public final CircleImageView ivAvater60;

  @NonNull
  public final CircleImageView ivAvater70;

  @NonNull
  public final ImageView ivContrast;

  @NonNull
  public final ImageView ivOrigin;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout llChangePic;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final RelativeLayout rlAging50;

  @NonNull
  public final RelativeLayout rlAging60;

  @NonNull
  public final RelativeLayout rlAging70;

  /**
   * rl_result is a RelativeLayout in this layout. The three rlAging containers above share its
   * type.
   */
  @NonNull
  public final RelativeLayout rlResult;

  @NonNull
  public final TextView tv50;

  @NonNull
  public final TextView tv50Tip;

  @NonNull
  public final TextView tv60;

  @NonNull
  public final TextView tv60Tip;

  @NonNull
  public final TextView tv70;

  @NonNull
  public final TextView tv70Tip;

  /**
   * Twenty-eight parameters contain long same-typed runs: three CircleImageView, three ImageView,
   * four LinearLayout, four RelativeLayout and seven TextView in a row. Any swap inside a run
   * compiles and binds the wrong view, so bind's argument list must follow this order exactly.
   */
  public ActivityTalmeRenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnSave, @NonNull FrameLayout age10, @NonNull FrameLayout age20,
      @NonNull CircleImageView ivAvater50, @NonNull CircleImageView ivAvater60,
      @NonNull CircleImageView ivAvater70, @NonNull ImageView ivContrast,
      @NonNull ImageView ivOrigin, @NonNull ImageView ivResult,
      @NonNull LinearLayout bannerLayout, @NonNull LinearLayout layout,
      @NonNull LinearLayout llChangePic, @NonNull LinearLayout llHome,
      @NonNull RelativeLayout rlAging50, @NonNull RelativeLayout rlAging60,
      @NonNull RelativeLayout rlAging70, @NonNull RelativeLayout rlResult,
      @NonNull FrameLayout frameLayout, @NonNull TextView tv50, @NonNull TextView tv50Tip,
      @NonNull TextView tv60, @NonNull TextView tv60Tip, @NonNull TextView tv70,
      @NonNull TextView tv70Tip, @NonNull TextView textSubtitle,
      @NonNull AppTextView textYoungsAging) {
    // age10, age20, bannerLayout, layout, frameLayout, textSubtitle and textYoungsAging are
    // accepted but not stored. bind still requires each one to exist.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.ivAvater50 = ivAvater50;
    this.ivAvater60 = ivAvater60;
    this.ivAvater70 = ivAvater70;
    this.ivContrast = ivContrast;
    this.ivOrigin = ivOrigin;
    this.ivResult = ivResult;
    this.llChangePic = llChangePic;
    this.llHome = llHome;
    this.rlAging50 = rlAging50;
    this.rlAging60 = rlAging60;
    this.rlAging70 = rlAging70;
    this.rlResult = rlResult;
    this.tv50 = tv50;
    this.tv50Tip = tv50Tip;
    this.tv60 = tv60;
    this.tv60Tip = tv60Tip;
    this.tv70 = tv70;
    this.tv70Tip = tv70Tip;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root typed as View.
    return rootView;
  }

  @NonNull
  public static ActivityTalmeRenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalmeRenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when present, only shapes layout params. bind must get the layout's own root,
    // which a true attach flag would replace with the parent.
    View root = inflater.inflate(R.layout.activity_talme_ren, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalmeRenBinding bind(@NonNull View rootView) {
    // id tracks the last lookup, so after a break it identifies the first missing child.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // btn_save is fetched as an ImageView here, while the calbe_tor binding fetches the same id
      // as a TextView. The type follows each layout, and a mismatch throws ClassCastException at
      // the assignment.
      id = R.id.btn_save;
      ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.age10;
      FrameLayout age10 = ViewBindings.findChildViewById(rootView, id);
      if (age10 == null) {
        break missingId;
      }

      id = R.id.age20;
      FrameLayout age20 = ViewBindings.findChildViewById(rootView, id);
      if (age20 == null) {
        break missingId;
      }

      id = R.id.iv_avater50;
      // Each of the three avatar lookups casts to CircleImageView, so plain image views under
      // these ids would throw ClassCastException.
      CircleImageView ivAvater50 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvater50 == null) {
        break missingId;
      }

      id = R.id.iv_avater60;
      CircleImageView ivAvater60 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvater60 == null) {
        break missingId;
      }

      id = R.id.iv_avater70;
      CircleImageView ivAvater70 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvater70 == null) {
        break missingId;
      }

      id = R.id.iv_contrast;
      ImageView ivContrast = ViewBindings.findChildViewById(rootView, id);
      if (ivContrast == null) {
        break missingId;
      }

      id = R.id.iv_origin;
      ImageView ivOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ivOrigin == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_change_pic;
      LinearLayout llChangePic = ViewBindings.findChildViewById(rootView, id);
      if (llChangePic == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.rl_aging50;
      // The three aging containers are required in the order 50, 60, 70. If rl_aging60 were
      // missing, for example, the lookups stop there and rl_aging70 is never tried.
      RelativeLayout rlAging50 = ViewBindings.findChildViewById(rootView, id);
      if (rlAging50 == null) {
        break missingId;
      }

      id = R.id.rl_aging60;
      RelativeLayout rlAging60 = ViewBindings.findChildViewById(rootView, id);
      if (rlAging60 == null) {
        break missingId;
      }

      id = R.id.rl_aging70;
      RelativeLayout rlAging70 = ViewBindings.findChildViewById(rootView, id);
      if (rlAging70 == null) {
        break missingId;
      }

      id = R.id.rl_result;
      RelativeLayout rlResult = ViewBindings.findChildViewById(rootView, id);
      if (rlResult == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tv50;
      // The six labels are looked up as value and tip pairs for 50, 60 and 70; each must exist.
      TextView tv50 = ViewBindings.findChildViewById(rootView, id);
      if (tv50 == null) {
        break missingId;
      }

      id = R.id.tv50_tip;
      TextView tv50Tip = ViewBindings.findChildViewById(rootView, id);
      if (tv50Tip == null) {
        break missingId;
      }

      id = R.id.tv60;
      TextView tv60 = ViewBindings.findChildViewById(rootView, id);
      if (tv60 == null) {
        break missingId;
      }

      id = R.id.tv60_tip;
      TextView tv60Tip = ViewBindings.findChildViewById(rootView, id);
      if (tv60Tip == null) {
        break missingId;
      }

      id = R.id.tv70;
      TextView tv70 = ViewBindings.findChildViewById(rootView, id);
      if (tv70 == null) {
        break missingId;
      }

      id = R.id.tv70_tip;
      TextView tv70Tip = ViewBindings.findChildViewById(rootView, id);
      if (tv70Tip == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_youngs_aging;
      AppTextView textYoungsAging = ViewBindings.findChildViewById(rootView, id);
      if (textYoungsAging == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The twenty-eight arguments match the
      // constructor's order one for one.
      return new ActivityTalmeRenBinding((ConstraintLayout) rootView, btnBack, btnSave, age10, age20, ivAvater50, ivAvater60, ivAvater70, ivContrast, ivOrigin, ivResult, bannerLayout, layout, llChangePic, llHome, rlAging50, rlAging60, rlAging70, rlResult, frameLayout, tv50, tv50Tip, tv60, tv60Tip, tv70, tv70Tip, textSubtitle, textYoungsAging);
    }
    // getResourceName resolves the failed id to its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because bind stops at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

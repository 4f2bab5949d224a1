/*
 * Binds the activity_main_coordinator layout, whose root is a CoordinatorLayout. inflate creates
 * the tree and hands the root to bind. bind checks twenty-eight child ids in a set order, then
 * calls a 29-argument constructor. The constructor keeps the root and sixteen views, among them
 * the banner, the entrance cards, two ViewStubs and two RecyclerViews. The remaining twelve views
 * must exist but are dropped, and the first missing id makes bind throw a NullPointerException.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class ActivityMainCoordinatorBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout cardViewHomeBigEntrance;

  @NonNull
  public final ConstraintLayout cardViewHomeLongEntrance1;

  @NonNull
  public final ConstraintLayout cardViewHomeLongEntrance2;

  @NonNull
  public final ConstraintLayout cardViewHomeLongEntrance3;

  @NonNull
  public final ConstraintLayout cardViewHomeLongEntrance4;

  @NonNull
  public final ConstraintLayout constraintLayoutHomeTopEntrance;

  @NonNull
  public final ImageView navSetting;

  @NonNull
  public final ImageView navVip;

  @NonNull
  public final RecyclerView recyclerViewEntrance;

  /**
   * laughLayout is a second CoordinatorLayout found beneath the root. findChildViewById never
   * matches the root itself, so this field is always a different view from rootView.
   */
  @NonNull
  public final CoordinatorLayout laughLayout;

  @NonNull
  public final SmartRefreshLayout smrlVideo;

  @NonNull
  public final AppCompatTextView tvDataLoading;

  /**
   * A ViewStub takes itself out of its parent when inflated. After that, vbGuide still refers to
   * the stub object, not to the content that replaced it.
   */
  @NonNull
  public final ViewStub vbGuide;

  @NonNull
  public final ViewStub vbSubscribeFloat;

  @NonNull
  public final RecyclerView videoRecycler;

  /**
   * Twenty-nine parameters contain long same-typed runs: six ConstraintLayout cards, eight
   * ImageView and five TextView in a row, plus two CoordinatorLayout and two ViewStub. A swap
   * inside any run compiles and binds the wrong view, so bind's argument list must track this
   * order exactly.
   */
  public ActivityMainCoordinatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Banner banner, @NonNull ConstraintLayout cardViewHomeBigEntrance,
      @NonNull ConstraintLayout cardViewHomeLongEntrance1, @NonNull ConstraintLayout cardViewHomeLongEntrance2,
      @NonNull ConstraintLayout cardViewHomeLongEntrance3, @NonNull ConstraintLayout cardViewHomeLongEntrance4,
      @NonNull ConstraintLayout constraintLayoutHomeTopEntrance, @NonNull ImageView btnVideoMix,
      @NonNull ImageView coinIcon, @NonNull ImageView coinIconMini, @NonNull ImageView face,
      @NonNull ImageView faceOld, @NonNull ImageView iconNull, @NonNull ImageView navSetting,
      @NonNull ImageView navVip, @NonNull RecyclerView recyclerViewEntrance,
      @NonNull CoordinatorLayout laughLayout, @NonNull SmartRefreshLayout smrlVideo,
      @NonNull TextView miniAmount, @NonNull TextView miniDescription,
      @NonNull TextView miniTitle, @NonNull TextView tryAiTitle,
      @NonNull TextView talmeRenTitle, @NonNull RelativeLayout nativeAdHolderLayout,
      @NonNull AppCompatTextView tvDataLoading, @NonNull ViewStub vbGuide,
      @NonNull ViewStub vbSubscribeFloat, @NonNull RecyclerView videoRecycler) {
    // Seventeen of the twenty-nine arguments are kept. btnVideoMix, coinIcon, coinIconMini, face,
    // faceOld, iconNull, the five title and mini texts, and nativeAdHolderLayout are not stored.
    this.rootView = rootView;
    this.banner = banner;
    this.cardViewHomeBigEntrance = cardViewHomeBigEntrance;
    this.cardViewHomeLongEntrance1 = cardViewHomeLongEntrance1;
    this.cardViewHomeLongEntrance2 = cardViewHomeLongEntrance2;
    this.cardViewHomeLongEntrance3 = cardViewHomeLongEntrance3;
    this.cardViewHomeLongEntrance4 = cardViewHomeLongEntrance4;
    this.constraintLayoutHomeTopEntrance = constraintLayoutHomeTopEntrance;
    this.navSetting = navSetting;
    this.navVip = navVip;
    this.recyclerViewEntrance = recyclerViewEntrance;
    this.laughLayout = laughLayout;
    this.smrlVideo = smrlVideo;
    this.tvDataLoading = tvDataLoading;
    this.vbGuide = vbGuide;
    this.vbSubscribeFloat = vbSubscribeFloat;
    this.videoRecycler = videoRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainCoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainCoordinatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params. bind must get the inflated
    // CoordinatorLayout, which a true attach flag here would replace with the parent.
    View root = inflater.inflate(R.layout.activity_main_coordinator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainCoordinatorBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-eight lookups run in order. If cardView_home_long_entrance2 and mini_title were both
    // absent, for example, only the card's id appears in the exception.
    missingId: {
      id = R.id.banner;
      // Assigning to Banner casts the found view, so another class under the banner id throws
      // ClassCastException instead of breaking out.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cardView_home_big_entrance;
      ConstraintLayout cardViewHomeBigEntrance = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHomeBigEntrance == null) {
        break missingId;
      }

      id = R.id.cardView_home_long_entrance1;
      // The four long-entrance cards are required one by one; the numbered ids must each exist in
      // the layout.
      ConstraintLayout cardViewHomeLongEntrance1 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHomeLongEntrance1 == null) {
        break missingId;
      }

      id = R.id.cardView_home_long_entrance2;
      ConstraintLayout cardViewHomeLongEntrance2 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHomeLongEntrance2 == null) {
        break missingId;
      }

      id = R.id.cardView_home_long_entrance3;
      ConstraintLayout cardViewHomeLongEntrance3 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHomeLongEntrance3 == null) {
        break missingId;
      }

      id = R.id.cardView_home_long_entrance4;
      ConstraintLayout cardViewHomeLongEntrance4 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHomeLongEntrance4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout_home_top_entrance;
      ConstraintLayout constraintLayoutHomeTopEntrance = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHomeTopEntrance == null) {
        break missingId;
      }

      id = R.id.btn_video_mix;
      // Six ImageView lookups start here whose results go only to the constructor and are not
      // stored.
      ImageView btnVideoMix = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoMix == null) {
        break missingId;
      }

      id = R.id.coin_icon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.coin_icon_mini;
      ImageView coinIconMini = ViewBindings.findChildViewById(rootView, id);
      if (coinIconMini == null) {
        break missingId;
      }

      id = R.id.face;
      ImageView face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.face_old;
      ImageView faceOld = ViewBindings.findChildViewById(rootView, id);
      if (faceOld == null) {
        break missingId;
      }

      id = R.id.icon_null;
      ImageView iconNull = ViewBindings.findChildViewById(rootView, id);
      if (iconNull == null) {
        break missingId;
      }

      id = R.id.nav_setting;
      ImageView navSetting = ViewBindings.findChildViewById(rootView, id);
      if (navSetting == null) {
        break missingId;
      }

      id = R.id.nav_vip;
      ImageView navVip = ViewBindings.findChildViewById(rootView, id);
      if (navVip == null) {
        break missingId;
      }

      id = R.id.recyclerView_entrance;
      RecyclerView recyclerViewEntrance = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEntrance == null) {
        break missingId;
      }

      id = R.id.laugh_layout;
      CoordinatorLayout laughLayout = ViewBindings.findChildViewById(rootView, id);
      if (laughLayout == null) {
        break missingId;
      }

      id = R.id.smrl_video;
      SmartRefreshLayout smrlVideo = ViewBindings.findChildViewById(rootView, id);
      if (smrlVideo == null) {
        break missingId;
      }

      id = R.id.mini_amount;
      TextView miniAmount = ViewBindings.findChildViewById(rootView, id);
      if (miniAmount == null) {
        break missingId;
      }

      id = R.id.mini_description;
      TextView miniDescription = ViewBindings.findChildViewById(rootView, id);
      if (miniDescription == null) {
        break missingId;
      }

      id = R.id.mini_title;
      TextView miniTitle = ViewBindings.findChildViewById(rootView, id);
      if (miniTitle == null) {
        break missingId;
      }

      id = R.id.try_ai_title;
      TextView tryAiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tryAiTitle == null) {
        break missingId;
      }

      id = R.id.talme_ren_title;
      TextView talmeRenTitle = ViewBindings.findChildViewById(rootView, id);
      if (talmeRenTitle == null) {
        break missingId;
      }

      id = R.id.native_ad_holder_layout;
      // Required but dropped by the constructor, so the id must stay in the layout for bind to
      // succeed.
      RelativeLayout nativeAdHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdHolderLayout == null) {
        break missingId;
      }

      id = R.id.tv_data_loading;
      AppCompatTextView tvDataLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvDataLoading == null) {
        break missingId;
      }

      id = R.id.vb_guide;
      ViewStub vbGuide = ViewBindings.findChildViewById(rootView, id);
      if (vbGuide == null) {
        break missingId;
      }

      id = R.id.vb_subscribe_float;
      ViewStub vbSubscribeFloat = ViewBindings.findChildViewById(rootView, id);
      if (vbSubscribeFloat == null) {
        break missingId;
      }

      id = R.id.video_recycler;
      RecyclerView videoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoRecycler == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast. The twenty-nine arguments follow the
      // constructor's parameter order one for one.
      return new ActivityMainCoordinatorBinding((CoordinatorLayout) rootView, banner, cardViewHomeBigEntrance, cardViewHomeLongEntrance1, cardViewHomeLongEntrance2, cardViewHomeLongEntrance3, cardViewHomeLongEntrance4, constraintLayoutHomeTopEntrance, btnVideoMix, coinIcon, coinIconMini, face, faceOld, iconNull, navSetting, navVip, recyclerViewEntrance, laughLayout, smrlVideo, miniAmount, miniDescription, miniTitle, tryAiTitle, talmeRenTitle, nativeAdHolderLayout, tvDataLoading, vbGuide, vbSubscribeFloat, videoRecycler);
    }
    // id holds the failed lookup's id, and getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

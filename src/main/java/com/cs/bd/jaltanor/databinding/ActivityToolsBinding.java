/*
 * Gives typed access to the views of the activity_tools layout, whose root is a FrameLayout. The
 * two inflate methods inflate that layout and pass its root to bind; bind can also be called
 * directly on a view already inflated from it. bind finds each of the eighteen required child
 * views by id, in a fixed order, and hands them with the root to the constructor, so a binding
 * exists only when every view was found. getRoot returns that same root, which the caller sets as
 * content or adds to a parent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.bd.jaltanor.func.purchase.ui.view.CountdownTimerView;
import com.jaltanor.editor.R;

/**
 * View binding for {@code activity_tools.xml}. Written from the views its callers read.
 */
public final class ActivityToolsBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. It is kept private and exposed only through getRoot, which
   * narrows the ViewBinding return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CountdownTimerView countdownTimerView;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final LinearLayout linearLayoutDebugAd;

  @NonNull
  public final LinearLayout linearLayoutDebugAdvance;

  @NonNull
  public final LinearLayout linearLayoutDebugAiAging;

  @NonNull
  public final LinearLayout linearLayoutDebugCountdown;

  @NonNull
  public final LinearLayout linearLayoutDebugLogin;

  @NonNull
  public final LinearLayout linearLayoutDebugLogout;

  @NonNull
  public final LinearLayout linearLayoutDebugUserPhone;

  @NonNull
  public final TextView textViewDebugAdInfo;

  @NonNull
  public final TextView textViewDebugAdInterstitialFull;

  @NonNull
  public final TextView textViewDebugAdTestTools;

  @NonNull
  public final TextView textViewDebugAdvance1;

  @NonNull
  public final TextView textViewDebugAdvance2;

  @NonNull
  public final TextView textViewDebugAdvance3;

  @NonNull
  public final TextView textViewDebugPurchase;

  @NonNull
  public final TextView textViewFunctionGuide;

  /**
   * Stores the references it is given and checks none of them. bind is the path that ensures each
   * is non-null, so any other caller must supply views from the same hierarchy itself.
   */
  public ActivityToolsBinding(@NonNull FrameLayout rootView, @NonNull CountdownTimerView countdownTimerView, @NonNull FrameLayout flAdContainer, @NonNull ImageView imageViewBack, @NonNull LinearLayout linearLayoutDebugAd, @NonNull LinearLayout linearLayoutDebugAdvance, @NonNull LinearLayout linearLayoutDebugAiAging, @NonNull LinearLayout linearLayoutDebugCountdown, @NonNull LinearLayout linearLayoutDebugLogin, @NonNull LinearLayout linearLayoutDebugLogout, @NonNull LinearLayout linearLayoutDebugUserPhone, @NonNull TextView textViewDebugAdInfo, @NonNull TextView textViewDebugAdInterstitialFull, @NonNull TextView textViewDebugAdTestTools, @NonNull TextView textViewDebugAdvance1, @NonNull TextView textViewDebugAdvance2, @NonNull TextView textViewDebugAdvance3, @NonNull TextView textViewDebugPurchase, @NonNull TextView textViewFunctionGuide) {
    this.rootView = rootView;
    this.countdownTimerView = countdownTimerView;
    this.flAdContainer = flAdContainer;
    this.imageViewBack = imageViewBack;
    this.linearLayoutDebugAd = linearLayoutDebugAd;
    this.linearLayoutDebugAdvance = linearLayoutDebugAdvance;
    this.linearLayoutDebugAiAging = linearLayoutDebugAiAging;
    this.linearLayoutDebugCountdown = linearLayoutDebugCountdown;
    this.linearLayoutDebugLogin = linearLayoutDebugLogin;
    this.linearLayoutDebugLogout = linearLayoutDebugLogout;
    this.linearLayoutDebugUserPhone = linearLayoutDebugUserPhone;
    this.textViewDebugAdInfo = textViewDebugAdInfo;
    this.textViewDebugAdInterstitialFull = textViewDebugAdInterstitialFull;
    this.textViewDebugAdTestTools = textViewDebugAdTestTools;
    this.textViewDebugAdvance1 = textViewDebugAdvance1;
    this.textViewDebugAdvance2 = textViewDebugAdvance2;
    this.textViewDebugAdvance3 = textViewDebugAdvance3;
    this.textViewDebugPurchase = textViewDebugPurchase;
    this.textViewFunctionGuide = textViewFunctionGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to build LayoutParams from. The layout_width
   * and layout_height set on the root in XML therefore have no effect until the root is added to a
   * container.
   */
  @NonNull
  public static ActivityToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, because parent.addView is then called
   * on it directly. With false, parent only supplies LayoutParams for the root.
   */
  @NonNull
  public static ActivityToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. That root is what bind needs, and any attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a view inflated from activity_tools. Its children are looked up below it, and it is cast
   * to FrameLayout at the end, so any other root type throws ClassCastException once all ids are
   * found.
   */
  @NonNull
  public static ActivityToolsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the id of the failed lookup can still be read
    // after break leaves the block.
    int id;
    // Each lookup stores its id before searching, and every null result breaks out of this block.
    // For example, if fl_ad_container is absent, the countdown view has already been found, id
    // holds R.id.fl_ad_container, and the throw below names it. Only the first missing view in
    // this order is reported.
    missingId: {
      id = R.id.countdownTimerView;
      CountdownTimerView countdownTimerView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimerView == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.imageView_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.linearLayout_debug_ad;
      LinearLayout linearLayoutDebugAd = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDebugAd == null) {
        break missingId;
      }

      id = R.id.linearLayout_debug_advance;
      LinearLayout linearLayoutDebugAdvance = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDebugAdvance == null) {
        break missingId;
      }

      id = R.id.linearLayout_debug_ai_aging;
      LinearLayout linearLayoutDebugAiAging = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDebugAiAging == null) {
        break missingId;
      }

      id = R.id.linearLayout_debug_countdown;
      LinearLayout linearLayoutDebugCountdown = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDebugCountdown == null) {
        break missingId;
      }

      id = R.id.linearLayout_debug_login;
      LinearLayout linearLayoutDebugLogin = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDebugLogin == null) {
        break missingId;
      }

      id = R.id.linearLayout_debug_logout;
      LinearLayout linearLayoutDebugLogout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDebugLogout == null) {
        break missingId;
      }

      id = R.id.linearLayout_debug_user_phone;
      LinearLayout linearLayoutDebugUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDebugUserPhone == null) {
        break missingId;
      }

      id = R.id.textView_debug_ad_info;
      TextView textViewDebugAdInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewDebugAdInfo == null) {
        break missingId;
      }

      id = R.id.textView_debug_ad_interstitial_full;
      TextView textViewDebugAdInterstitialFull = ViewBindings.findChildViewById(rootView, id);
      if (textViewDebugAdInterstitialFull == null) {
        break missingId;
      }

      id = R.id.textView_debug_ad_test_tools;
      TextView textViewDebugAdTestTools = ViewBindings.findChildViewById(rootView, id);
      if (textViewDebugAdTestTools == null) {
        break missingId;
      }

      id = R.id.textView_debug_advance_1;
      TextView textViewDebugAdvance1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDebugAdvance1 == null) {
        break missingId;
      }

      id = R.id.textView_debug_advance_2;
      TextView textViewDebugAdvance2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDebugAdvance2 == null) {
        break missingId;
      }

      id = R.id.textView_debug_advance_3;
      TextView textViewDebugAdvance3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDebugAdvance3 == null) {
        break missingId;
      }

      id = R.id.textView_debug_purchase;
      TextView textViewDebugPurchase = ViewBindings.findChildViewById(rootView, id);
      if (textViewDebugPurchase == null) {
        break missingId;
      }

      id = R.id.textView_function_guide;
      TextView textViewFunctionGuide = ViewBindings.findChildViewById(rootView, id);
      if (textViewFunctionGuide == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded, which is what lets every field be marked
      // NonNull.
      return new ActivityToolsBinding((FrameLayout) rootView, countdownTimerView, flAdContainer, imageViewBack, linearLayoutDebugAd, linearLayoutDebugAdvance, linearLayoutDebugAiAging, linearLayoutDebugCountdown, linearLayoutDebugLogin, linearLayoutDebugLogout, linearLayoutDebugUserPhone, textViewDebugAdInfo, textViewDebugAdInterstitialFull, textViewDebugAdTestTools, textViewDebugAdvance1, textViewDebugAdvance2, textViewDebugAdvance3, textViewDebugPurchase, textViewFunctionGuide);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message points at the XML id rather than a number. The local variable can share the
    // label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view comes out of bind as an unchecked NullPointerException, and through bind out
    // of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

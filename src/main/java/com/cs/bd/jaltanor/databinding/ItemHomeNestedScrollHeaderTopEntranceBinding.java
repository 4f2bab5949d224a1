/*
 * Binds the item_home_nested_scroll_header_top_entrance layout. bind looks up twenty-one child
 * views by ID beneath a LinearLayout root and passes them all to the constructor, which keeps nine
 * of them (root, banner, five card views and two navigation images) as public fields. inflate
 * creates the tree and routes it through the same bind, so both paths share one presence check. A
 * layout lacking any listed ID fails in bind with a NullPointerException naming that ID, even when
 * the missing view is not one of those kept.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;
import com.youth.banner.Banner;

public final class ItemHomeNestedScrollHeaderTopEntranceBinding implements ViewBinding {

  /**
   * Root of the item and the value getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The view found under R.id.banner; it gets no setup here.
   */
  @NonNull
  public final Banner banner;

  /**
   * The one large entrance card; the next four fields are the long entrance cards, each matched to
   * its own numbered ID.
   */
  @NonNull
  public final CardView cardViewHomeBigEntrance;

  @NonNull
  public final CardView cardViewHomeLongEntrance1;

  @NonNull
  public final CardView cardViewHomeLongEntrance2;

  @NonNull
  public final CardView cardViewHomeLongEntrance3;

  @NonNull
  public final CardView cardViewHomeLongEntrance4;

  /**
   * navSetting and navVip are the only ImageViews kept; the six entrance icons are looked up but
   * not stored.
   */
  @NonNull
  public final ImageView navSetting;

  @NonNull
  public final ImageView navVip;

  /**
   * Parameters follow bind's lookup order after the root; the entrance layout, icons, titles and
   * footer are accepted but are read nowhere in this class.
   */
  public ItemHomeNestedScrollHeaderTopEntranceBinding(@NonNull LinearLayout rootLayout,
      @NonNull Banner banner, @NonNull CardView cardViewHomeBigEntrance,
      @NonNull CardView cardViewHomeLongEntrance1, @NonNull CardView cardViewHomeLongEntrance2,
      @NonNull CardView cardViewHomeLongEntrance3, @NonNull CardView cardViewHomeLongEntrance4,
      @NonNull ConstraintLayout entranceLayout, @NonNull ImageView entranceIconOne,
      @NonNull ImageView entranceIconTwo, @NonNull ImageView entranceIconThree,
      @NonNull ImageView entranceIconFour, @NonNull ImageView entranceIconFive,
      @NonNull ImageView entranceIconSix, @NonNull ImageView navSetting,
      @NonNull ImageView navVip, @NonNull TextView entranceTitleOne,
      @NonNull TextView entranceTitleTwo, @NonNull TextView entranceTitleThree,
      @NonNull TextView entranceTitleFour, @NonNull TextView entranceTitleFive,
      @NonNull RelativeLayout footerLayout) {
    // Only these nine assignments happen, so the other views stay reachable solely through the
    // root's view tree.
    this.rootLayout = rootLayout;
    this.banner = banner;
    this.cardViewHomeBigEntrance = cardViewHomeBigEntrance;
    this.cardViewHomeLongEntrance1 = cardViewHomeLongEntrance1;
    this.cardViewHomeLongEntrance2 = cardViewHomeLongEntrance2;
    this.cardViewHomeLongEntrance3 = cardViewHomeLongEntrance3;
    this.cardViewHomeLongEntrance4 = cardViewHomeLongEntrance4;
    this.navSetting = navSetting;
    this.navVip = navVip;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Convenience overload: no parent, so no parent layout params and no attachment.
   */
  @NonNull
  public static ItemHomeNestedScrollHeaderTopEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNestedScrollHeaderTopEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the inflater returning the layout's own root; attaching, when
    // asked, is done explicitly below so bind never receives the parent instead.
    View root = inflater.inflate(R.layout.item_home_nested_scroll_header_top_entrance, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNestedScrollHeaderTopEntranceBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a break leaves the block, id names the view that
    // was not found; checks run in a fixed order and only the first missing one is reported.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the root's descendants; a match of another class fails with
      // ClassCastException at this assignment rather than reaching the error path.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cardView_home_big_entrance;
      CardView cardViewHomeBigEntrance = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHomeBigEntrance == null) {
        break missingId;
      }

      id = R.id.cardView_home_long_entrance1;
      CardView cardViewHomeLongEntrance1 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHomeLongEntrance1 == null) {
        break missingId;
      }

      id = R.id.cardView_home_long_entrance2;
      CardView cardViewHomeLongEntrance2 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHomeLongEntrance2 == null) {
        break missingId;
      }

      id = R.id.cardView_home_long_entrance3;
      CardView cardViewHomeLongEntrance3 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHomeLongEntrance3 == null) {
        break missingId;
      }

      id = R.id.cardView_home_long_entrance4;
      CardView cardViewHomeLongEntrance4 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHomeLongEntrance4 == null) {
        break missingId;
      }

      // entrance_layout is required even though the constructor does not keep it.
      id = R.id.entrance_layout;
      ConstraintLayout entranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (entranceLayout == null) {
        break missingId;
      }

      // The icon and title checks that follow share this pattern: a layout missing
      // entrance_icon_four, for example, ends the block there and the message names
      // entrance_icon_four, even if every kept view exists.
      id = R.id.entrance_icon_one;
      ImageView entranceIconOne = ViewBindings.findChildViewById(rootView, id);
      if (entranceIconOne == null) {
        break missingId;
      }

      id = R.id.entrance_icon_two;
      ImageView entranceIconTwo = ViewBindings.findChildViewById(rootView, id);
      if (entranceIconTwo == null) {
        break missingId;
      }

      id = R.id.entrance_icon_three;
      ImageView entranceIconThree = ViewBindings.findChildViewById(rootView, id);
      if (entranceIconThree == null) {
        break missingId;
      }

      id = R.id.entrance_icon_four;
      ImageView entranceIconFour = ViewBindings.findChildViewById(rootView, id);
      if (entranceIconFour == null) {
        break missingId;
      }

      id = R.id.entrance_icon_five;
      ImageView entranceIconFive = ViewBindings.findChildViewById(rootView, id);
      if (entranceIconFive == null) {
        break missingId;
      }

      id = R.id.entrance_icon_six;
      ImageView entranceIconSix = ViewBindings.findChildViewById(rootView, id);
      if (entranceIconSix == null) {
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

      id = R.id.entrance_title_one;
      TextView entranceTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (entranceTitleOne == null) {
        break missingId;
      }

      id = R.id.entrance_title_two;
      TextView entranceTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (entranceTitleTwo == null) {
        break missingId;
      }

      id = R.id.entrance_title_three;
      TextView entranceTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (entranceTitleThree == null) {
        break missingId;
      }

      id = R.id.entrance_title_four;
      TextView entranceTitleFour = ViewBindings.findChildViewById(rootView, id);
      if (entranceTitleFour == null) {
        break missingId;
      }

      id = R.id.entrance_title_five;
      TextView entranceTitleFive = ViewBindings.findChildViewById(rootView, id);
      if (entranceTitleFive == null) {
        break missingId;
      }

      // footer_layout is the last check; control reaches the constructor only after all twenty-one
      // lookups succeed.
      id = R.id.footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Arguments match the constructor's parameter order; the root cast to LinearLayout throws
      // ClassCastException for a layout with another root type.
      return new ItemHomeNestedScrollHeaderTopEntranceBinding((LinearLayout) rootView, banner, cardViewHomeBigEntrance, cardViewHomeLongEntrance1, cardViewHomeLongEntrance2, cardViewHomeLongEntrance3, cardViewHomeLongEntrance4, entranceLayout, entranceIconOne, entranceIconTwo, entranceIconThree, entranceIconFour, entranceIconFive, entranceIconSix, navSetting, navVip, entranceTitleOne, entranceTitleTwo, entranceTitleThree, entranceTitleFour, entranceTitleFive, footerLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding stops here; no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

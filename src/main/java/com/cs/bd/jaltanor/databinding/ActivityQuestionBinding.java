/*
 * Binds the activity_question layout, rooted at a LinearLayout, to a main container with five
 * numbered arrow ImageButtons, their data views and the RelativeLayouts layout_two to layout_six.
 * bind performs thirty-eight lookups in a fixed order and passes every result to a
 * thirty-nine-argument constructor, which keeps twenty of them in fields. The view found under
 * setting_question_num4_data is stored twice, as settingQuestionNum4Data and as layoutFiveOne. Any
 * absent ID stops bind with a NullPointerException naming the first one missing.
 */
package com.cs.bd.jaltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltanor.editor.R;

public final class ActivityQuestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is a LinearLayout, not a TextView like the data views for entries 1 to 3. It is the same
   * object as layoutFiveOne, so a change made through either field shows on one view.
   */
  @NonNull
  public final LinearLayout settingQuestionNum4Data;

  @NonNull
  public final ImageView imageLine;

  @NonNull
  public final TextView textTwoTit;

  @NonNull
  public final LinearLayout settingQuestionMainView;

  /**
   * The arrow buttons for entries 1 to 5 are ImageButtons found under the setting_question_num
   * arrow IDs. This class attaches no click listener to them.
   */
  @NonNull
  public final ImageButton settingQuestionNum1Arrow;

  /**
   * layoutTwo to layoutSix are RelativeLayouts found under layout_two to layout_six. bind also
   * requires layout_one_tit, which has no field.
   */
  @NonNull
  public final RelativeLayout layoutTwo;

  /**
   * Data views 1 to 3 are TextViews, while 4 and 5 are LinearLayouts, so code that treats all five
   * alike must go through the common View type.
   */
  @NonNull
  public final TextView settingQuestionNum1Data;

  @NonNull
  public final ImageButton settingQuestionNum2Arrow;

  @NonNull
  public final RelativeLayout layoutThree;

  @NonNull
  public final TextView settingQuestionNum2Data;

  @NonNull
  public final ImageButton settingQuestionNum3Arrow;

  @NonNull
  public final RelativeLayout layoutFour;

  @NonNull
  public final TextView settingQuestionNum3Data;

  @NonNull
  public final ImageButton settingQuestionNum4Arrow;

  @NonNull
  public final RelativeLayout layoutFive;

  /**
   * Holds the same LinearLayout as settingQuestionNum4Data, because the constructor assigns its
   * layoutFive1 parameter to both.
   */
  @NonNull
  public final LinearLayout layoutFiveOne;

  @NonNull
  public final ImageButton settingQuestionNum5Arrow;

  @NonNull
  public final RelativeLayout layoutSix;

  @NonNull
  public final LinearLayout settingQuestionNum5Data;

  /**
   * textSix comes from text_six. text_six_curr is looked up right after it and must also exist.
   */
  @NonNull
  public final TextView textSix;

  /**
   * Thirty-nine positional arguments with long runs of LinearLayout and TextView parameters. Only
   * bind's call order ties each view to its parameter, and a swap within one type compiles.
   */
  public ActivityQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutOneTIt, @NonNull LinearLayout layoutOneTwo,
      @NonNull TextView textOneOne, @NonNull LinearLayout layoutTwoOne,
      @NonNull TextView textTwoOne, @NonNull LinearLayout layoutTwoTwo,
      @NonNull TextView textTwoTwo, @NonNull LinearLayout layoutTwoThree,
      @NonNull TextView textTwoThree, @NonNull LinearLayout layoutTwoFour,
      @NonNull TextView textTwoFour, @NonNull ImageView imageLine, @NonNull TextView textTwoTit,
      @NonNull LinearLayout settingQuestionMainView, @NonNull TextView textOne, @NonNull ImageButton settingQuestionNum1Arrow,
      @NonNull RelativeLayout layoutTwo, @NonNull TextView settingQuestionNum1Data,
      @NonNull TextView textTwoCurr, @NonNull ImageButton settingQuestionNum2Arrow,
      @NonNull RelativeLayout layoutThree, @NonNull TextView settingQuestionNum2Data,
      @NonNull TextView textThreeCurr, @NonNull ImageButton settingQuestionNum3Arrow,
      @NonNull RelativeLayout layoutFour, @NonNull TextView settingQuestionNum3Data,
      @NonNull TextView textFourCurr, @NonNull TextView textFourTit,
      @NonNull ImageButton settingQuestionNum4Arrow, @NonNull RelativeLayout layoutFive,
      @NonNull LinearLayout layoutFive1, @NonNull TextView textFiveOne,
      @NonNull TextView textFiveTit, @NonNull ImageButton settingQuestionNum5Arrow,
      @NonNull RelativeLayout layoutSix, @NonNull LinearLayout settingQuestionNum5Data,
      @NonNull TextView textSix, @NonNull TextView textSixCurr) {
    this.rootView = rootView;
    // layoutFive1, which bind found under setting_question_num4_data, goes into this field and
    // again into layoutFiveOne below.
    this.settingQuestionNum4Data = layoutFive1;
    this.imageLine = imageLine;
    this.textTwoTit = textTwoTit;
    this.settingQuestionMainView = settingQuestionMainView;
    this.settingQuestionNum1Arrow = settingQuestionNum1Arrow;
    this.layoutTwo = layoutTwo;
    this.settingQuestionNum1Data = settingQuestionNum1Data;
    this.settingQuestionNum2Arrow = settingQuestionNum2Arrow;
    this.layoutThree = layoutThree;
    this.settingQuestionNum2Data = settingQuestionNum2Data;
    this.settingQuestionNum3Arrow = settingQuestionNum3Arrow;
    this.layoutFour = layoutFour;
    this.settingQuestionNum3Data = settingQuestionNum3Data;
    this.settingQuestionNum4Arrow = settingQuestionNum4Arrow;
    this.layoutFive = layoutFive;
    this.layoutFiveOne = layoutFive1;
    this.settingQuestionNum5Arrow = settingQuestionNum5Arrow;
    this.layoutSix = layoutSix;
    this.settingQuestionNum5Data = settingQuestionNum5Data;
    this.textSix = textSix;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated LinearLayout root instead of
    // parent. The later addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every one of the thirty-eight searches, so a break leaves it naming
    // the one that failed.
    missingId: {
      id = R.id.layout_one_tit;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // the first match in child order. If rootView is not a ViewGroup, every search returns null
      // and bind reports layout_one_tit.
      RelativeLayout layoutOneTIt = ViewBindings.findChildViewById(rootView, id);
      if (layoutOneTIt == null) {
        break missingId;
      }

      id = R.id.layout_one_two;
      LinearLayout layoutOneTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOneTwo == null) {
        break missingId;
      }

      id = R.id.text_one_one;
      TextView textOneOne = ViewBindings.findChildViewById(rootView, id);
      if (textOneOne == null) {
        break missingId;
      }

      id = R.id.layout_two_one;
      LinearLayout layoutTwoOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwoOne == null) {
        break missingId;
      }

      id = R.id.text_two_one;
      TextView textTwoOne = ViewBindings.findChildViewById(rootView, id);
      if (textTwoOne == null) {
        break missingId;
      }

      id = R.id.layout_two_two;
      LinearLayout layoutTwoTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwoTwo == null) {
        break missingId;
      }

      id = R.id.text_two_two;
      TextView textTwoTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwoTwo == null) {
        break missingId;
      }

      id = R.id.layout_two_three;
      LinearLayout layoutTwoThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwoThree == null) {
        break missingId;
      }

      id = R.id.text_two_three;
      TextView textTwoThree = ViewBindings.findChildViewById(rootView, id);
      if (textTwoThree == null) {
        break missingId;
      }

      id = R.id.layout_two_four;
      LinearLayout layoutTwoFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwoFour == null) {
        break missingId;
      }

      id = R.id.text_two_four;
      TextView textTwoFour = ViewBindings.findChildViewById(rootView, id);
      if (textTwoFour == null) {
        break missingId;
      }

      id = R.id.image_line;
      ImageView imageLine = ViewBindings.findChildViewById(rootView, id);
      if (imageLine == null) {
        break missingId;
      }

      id = R.id.text_two_tit;
      TextView textTwoTit = ViewBindings.findChildViewById(rootView, id);
      if (textTwoTit == null) {
        break missingId;
      }

      id = R.id.setting_question_main_view;
      LinearLayout settingQuestionMainView = ViewBindings.findChildViewById(rootView, id);
      if (settingQuestionMainView == null) {
        break missingId;
      }

      // text_one is required here but kept in no field, so removing it from the layout makes every
      // bind call throw.
      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.setting_question_num1_arrow;
      ImageButton settingQuestionNum1Arrow = ViewBindings.findChildViewById(rootView, id);
      if (settingQuestionNum1Arrow == null) {
        break missingId;
      }

      id = R.id.layout_two;
      RelativeLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.setting_question_num1_data;
      TextView settingQuestionNum1Data = ViewBindings.findChildViewById(rootView, id);
      if (settingQuestionNum1Data == null) {
        break missingId;
      }

      id = R.id.text_two_curr;
      TextView textTwoCurr = ViewBindings.findChildViewById(rootView, id);
      if (textTwoCurr == null) {
        break missingId;
      }

      id = R.id.setting_question_num2_arrow;
      ImageButton settingQuestionNum2Arrow = ViewBindings.findChildViewById(rootView, id);
      if (settingQuestionNum2Arrow == null) {
        break missingId;
      }

      id = R.id.layout_three;
      RelativeLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.setting_question_num2_data;
      TextView settingQuestionNum2Data = ViewBindings.findChildViewById(rootView, id);
      if (settingQuestionNum2Data == null) {
        break missingId;
      }

      id = R.id.text_three_curr;
      TextView textThreeCurr = ViewBindings.findChildViewById(rootView, id);
      if (textThreeCurr == null) {
        break missingId;
      }

      id = R.id.setting_question_num3_arrow;
      ImageButton settingQuestionNum3Arrow = ViewBindings.findChildViewById(rootView, id);
      if (settingQuestionNum3Arrow == null) {
        break missingId;
      }

      id = R.id.layout_four;
      RelativeLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.setting_question_num3_data;
      TextView settingQuestionNum3Data = ViewBindings.findChildViewById(rootView, id);
      if (settingQuestionNum3Data == null) {
        break missingId;
      }

      id = R.id.text_four_curr;
      TextView textFourCurr = ViewBindings.findChildViewById(rootView, id);
      if (textFourCurr == null) {
        break missingId;
      }

      id = R.id.text_four_tit;
      TextView textFourTit = ViewBindings.findChildViewById(rootView, id);
      if (textFourTit == null) {
        break missingId;
      }

      id = R.id.setting_question_num4_arrow;
      ImageButton settingQuestionNum4Arrow = ViewBindings.findChildViewById(rootView, id);
      if (settingQuestionNum4Arrow == null) {
        break missingId;
      }

      id = R.id.layout_five;
      RelativeLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      // The ID is setting_question_num4_data but the local is called layoutFive1. The view must be
      // a LinearLayout, or the generic cast throws ClassCastException.
      id = R.id.setting_question_num4_data;
      LinearLayout layoutFive1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive1 == null) {
        break missingId;
      }

      id = R.id.text_five_one;
      TextView textFiveOne = ViewBindings.findChildViewById(rootView, id);
      if (textFiveOne == null) {
        break missingId;
      }

      id = R.id.text_five_tit;
      TextView textFiveTit = ViewBindings.findChildViewById(rootView, id);
      if (textFiveTit == null) {
        break missingId;
      }

      id = R.id.setting_question_num5_arrow;
      ImageButton settingQuestionNum5Arrow = ViewBindings.findChildViewById(rootView, id);
      if (settingQuestionNum5Arrow == null) {
        break missingId;
      }

      id = R.id.layout_six;
      RelativeLayout layoutSix = ViewBindings.findChildViewById(rootView, id);
      if (layoutSix == null) {
        break missingId;
      }

      // setting_question_num5_data is also cast to LinearLayout, unlike the TextView data views
      // for entries 1 to 3.
      id = R.id.setting_question_num5_data;
      LinearLayout settingQuestionNum5Data = ViewBindings.findChildViewById(rootView, id);
      if (settingQuestionNum5Data == null) {
        break missingId;
      }

      id = R.id.text_six;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.text_six_curr;
      TextView textSixCurr = ViewBindings.findChildViewById(rootView, id);
      if (textSixCurr == null) {
        break missingId;
      }

      // Arguments follow the lookup order exactly. The root cast requires a LinearLayout and runs
      // only after all thirty-eight lookups succeed.
      return new ActivityQuestionBinding((LinearLayout) rootView, layoutOneTIt, layoutOneTwo, textOneOne, layoutTwoOne, textTwoOne, layoutTwoTwo, textTwoTwo, layoutTwoThree, textTwoThree, layoutTwoFour, textTwoFour, imageLine, textTwoTit, settingQuestionMainView, textOne, settingQuestionNum1Arrow, layoutTwo, settingQuestionNum1Data, textTwoCurr, settingQuestionNum2Arrow, layoutThree, settingQuestionNum2Data, textThreeCurr, settingQuestionNum3Arrow, layoutFour, settingQuestionNum3Data, textFourCurr, textFourTit, settingQuestionNum4Arrow, layoutFive, layoutFive1, textFiveOne, textFiveTit, settingQuestionNum5Arrow, layoutSix, settingQuestionNum5Data, textSix, textSixCurr);
    }
    // Example: if text_two_curr is absent, eighteen lookups pass, the nineteenth breaks out, and
    // the message names text_two_curr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

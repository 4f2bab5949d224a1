package com.cs.bd.jaltanor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are declared in a different order from the constructor parameters and assigned by name.
 * Adding a view means updating the parameter list, the field list and the assignment together.
 */
public final class ActivityQuestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageLine;

  @NonNull
  public final TextView textTwoTit;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final ImageButton buttonOne;

  @NonNull
  public final RelativeLayout layoutTwo;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final ImageButton buttonTwo;

  @NonNull
  public final RelativeLayout layoutThree;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final ImageButton buttonThree;

  @NonNull
  public final RelativeLayout layoutFour;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final ImageButton buttonFour;

  @NonNull
  public final RelativeLayout layoutFive;

  @NonNull
  public final LinearLayout layoutFiveOne;

  @NonNull
  public final ImageButton buttonFive;

  @NonNull
  public final RelativeLayout layoutSix;

  @NonNull
  public final LinearLayout layoutSixOne;

  @NonNull
  public final TextView textSix;

  /**
   * This constructor has thirty-nine positional parameters, most of them TextView or LinearLayout.
   * Nothing but argument order links each view to its field, and a misplaced argument compiles and
   * binds the wrong view.
   */
  public ActivityQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutOneTIt, @NonNull LinearLayout layoutOneTwo,
      @NonNull TextView textOneOne, @NonNull LinearLayout layoutTwoOne,
      @NonNull TextView textTwoOne, @NonNull LinearLayout layoutTwoTwo,
      @NonNull TextView textTwoTwo, @NonNull LinearLayout layoutTwoThree,
      @NonNull TextView textTwoThree, @NonNull LinearLayout layoutTwoFour,
      @NonNull TextView textTwoFour, @NonNull ImageView imageLine, @NonNull TextView textTwoTit,
      @NonNull LinearLayout layoutOne, @NonNull TextView textOne, @NonNull ImageButton buttonOne,
      @NonNull RelativeLayout layoutTwo, @NonNull TextView textTwo,
      @NonNull TextView textTwoCurr, @NonNull ImageButton buttonTwo,
      @NonNull RelativeLayout layoutThree, @NonNull TextView textThree,
      @NonNull TextView textThreeCurr, @NonNull ImageButton buttonThree,
      @NonNull RelativeLayout layoutFour, @NonNull TextView textFour,
      @NonNull TextView textFourCurr, @NonNull TextView textFourTit,
      @NonNull ImageButton buttonFour, @NonNull RelativeLayout layoutFive,
      @NonNull LinearLayout layoutFive1, @NonNull TextView textFiveOne,
      @NonNull TextView textFiveTit, @NonNull ImageButton buttonFive,
      @NonNull RelativeLayout layoutSix, @NonNull LinearLayout layoutSixOne,
      @NonNull TextView textSix, @NonNull TextView textSixCurr) {
    this.rootView = rootView;
    this.imageLine = imageLine;
    this.textTwoTit = textTwoTit;
    this.layoutOne = layoutOne;
    this.buttonOne = buttonOne;
    this.layoutTwo = layoutTwo;
    this.textTwo = textTwo;
    this.buttonTwo = buttonTwo;
    this.layoutThree = layoutThree;
    this.textThree = textThree;
    this.buttonThree = buttonThree;
    this.layoutFour = layoutFour;
    this.textFour = textFour;
    this.buttonFour = buttonFour;
    this.layoutFive = layoutFive;
    // The field is named layoutFiveOne while its parameter is layoutFive1, so renaming either side
    // means keeping this assignment in step.
    this.layoutFiveOne = layoutFive1;
    this.buttonFive = buttonFive;
    this.layoutSix = layoutSix;
    this.layoutSixOne = layoutSixOne;
    this.textSix = textSix;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

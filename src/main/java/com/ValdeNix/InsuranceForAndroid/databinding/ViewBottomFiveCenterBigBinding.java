/*
 * View binding of layout view_bottom_five_center_big (generated form: inflate, bind by id, root LinearLayout).
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * Binds view_bottom_five_center_big: a LinearLayout root and twenty-five descendant views, made up
 * of eleven ImageViews, five RelativeLayouts and nine TextViews. Every one is required: bind
 * either finds all twenty-five or throws, so no field of a returned instance is ever null. Fields
 * are public and final, so callers work on the views directly but cannot replace them.
 */
public final class ViewBottomFiveCenterBigBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ImageViews mostly come in BG and FG pairs sharing a slot name, as in ivFirstBG and
   * ivFirstFG; ivFirstBackToTop is the one ImageView outside those pairs.
   */
  @NonNull
  public final ImageView ivFirstBG;

  @NonNull
  public final ImageView ivFirstBackToTop;

  @NonNull
  public final ImageView ivFirstFG;

  @NonNull
  public final ImageView ivFiveBG;

  @NonNull
  public final ImageView ivFiveFG;

  @NonNull
  public final ImageView ivForeBG;

  @NonNull
  public final ImageView ivForeFG;

  @NonNull
  public final ImageView ivSecondBG;

  @NonNull
  public final ImageView ivSecondFG;

  @NonNull
  public final ImageView ivThirdBG;

  @NonNull
  public final ImageView ivThirdFG;

  /**
   * Five RelativeLayouts, one per slot name used by the ImageView pairs above.
   */
  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RelativeLayout rlFive;

  @NonNull
  public final RelativeLayout rlFore;

  @NonNull
  public final RelativeLayout rlSecond;

  @NonNull
  public final RelativeLayout rlThird;

  /**
   * Five sub-label TextViews, again one per slot name.
   */
  @NonNull
  public final TextView tvBottomFirstSub;

  @NonNull
  public final TextView tvBottomFiveSub;

  @NonNull
  public final TextView tvBottomForeSub;

  @NonNull
  public final TextView tvBottomSecondSub;

  @NonNull
  public final TextView tvBottomThirdSub;

  /**
   * Four further TextViews. Their slot names follow the same pattern as the groups above, but only
   * four are looked up in bind, so only four fields exist.
   */
  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFore;

  @NonNull
  public final TextView tvSecond;

  /**
   * Takes all twenty-six views by position. Many parameters share a type (eleven ImageViews, nine
   * TextViews), so the argument order in bind must match this list exactly; swapping two of the
   * same type still compiles but would wire the wrong view to a field.
   */
  private ViewBottomFiveCenterBigBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFirstBG, @NonNull ImageView ivFirstBackToTop, @NonNull ImageView ivFirstFG, @NonNull ImageView ivFiveBG, @NonNull ImageView ivFiveFG, @NonNull ImageView ivForeBG, @NonNull ImageView ivForeFG, @NonNull ImageView ivSecondBG, @NonNull ImageView ivSecondFG, @NonNull ImageView ivThirdBG, @NonNull ImageView ivThirdFG, @NonNull RelativeLayout rlFirst, @NonNull RelativeLayout rlFive, @NonNull RelativeLayout rlFore, @NonNull RelativeLayout rlSecond, @NonNull RelativeLayout rlThird, @NonNull TextView tvBottomFirstSub, @NonNull TextView tvBottomFiveSub, @NonNull TextView tvBottomForeSub, @NonNull TextView tvBottomSecondSub, @NonNull TextView tvBottomThirdSub, @NonNull TextView tvFirst, @NonNull TextView tvFive, @NonNull TextView tvFore, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.ivFirstBG = ivFirstBG;
    this.ivFirstBackToTop = ivFirstBackToTop;
    this.ivFirstFG = ivFirstFG;
    this.ivFiveBG = ivFiveBG;
    this.ivFiveFG = ivFiveFG;
    this.ivForeBG = ivForeBG;
    this.ivForeFG = ivForeFG;
    this.ivSecondBG = ivSecondBG;
    this.ivSecondFG = ivSecondFG;
    this.ivThirdBG = ivThirdBG;
    this.ivThirdFG = ivThirdFG;
    this.rlFirst = rlFirst;
    this.rlFive = rlFive;
    this.rlFore = rlFore;
    this.rlSecond = rlSecond;
    this.rlThird = rlThird;
    this.tvBottomFirstSub = tvBottomFirstSub;
    this.tvBottomFiveSub = tvBottomFiveSub;
    this.tvBottomForeSub = tvBottomForeSub;
    this.tvBottomSecondSub = tvBottomSecondSub;
    this.tvBottomThirdSub = tvBottomThirdSub;
    this.tvFirst = tvFirst;
    this.tvFive = tvFive;
    this.tvFore = tvFore;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call; it is the view to add to a container or set as
    // content.
    return rootView;
  }

  @NonNull
  public static ViewBottomFiveCenterBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and its layout_width and
    // layout_height attributes are ignored until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomFiveCenterBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached whatever attachToParent says, so the returned view is the layout root
    // that bind needs rather than the parent. A non-null parent only supplies layout params here;
    // addView then attaches the root and throws NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.view_bottom_five_center_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomFiveCenterBigBinding bind(@NonNull View rootView) {
    // Each of the twenty-five lookups first stores its id in id, then searches the views below
    // rootView; a null result breaks out of the labelled block with id still naming that view.
    // Lookups stop at the first failure, so only one missing view is ever reported. For example,
    // if rlFive and tvFirst are both absent, rlFive is reported because it is checked first, and
    // tvFirst is never searched.
    int id;
    missingId: {
      // The ImageViews are looked up first, in the same order as their fields.
      id = R.id.ivFirstBG;
      ImageView ivFirstBG = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstBG == null) {
        break missingId;
      }

      id = R.id.ivFirstBackToTop;
      ImageView ivFirstBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstBackToTop == null) {
        break missingId;
      }

      id = R.id.ivFirstFG;
      ImageView ivFirstFG = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstFG == null) {
        break missingId;
      }

      id = R.id.ivFiveBG;
      ImageView ivFiveBG = ViewBindings.findChildViewById(rootView, id);
      if (ivFiveBG == null) {
        break missingId;
      }

      id = R.id.ivFiveFG;
      ImageView ivFiveFG = ViewBindings.findChildViewById(rootView, id);
      if (ivFiveFG == null) {
        break missingId;
      }

      id = R.id.ivForeBG;
      ImageView ivForeBG = ViewBindings.findChildViewById(rootView, id);
      if (ivForeBG == null) {
        break missingId;
      }

      id = R.id.ivForeFG;
      ImageView ivForeFG = ViewBindings.findChildViewById(rootView, id);
      if (ivForeFG == null) {
        break missingId;
      }

      id = R.id.ivSecondBG;
      ImageView ivSecondBG = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondBG == null) {
        break missingId;
      }

      id = R.id.ivSecondFG;
      ImageView ivSecondFG = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondFG == null) {
        break missingId;
      }

      id = R.id.ivThirdBG;
      ImageView ivThirdBG = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdBG == null) {
        break missingId;
      }

      id = R.id.ivThirdFG;
      ImageView ivThirdFG = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdFG == null) {
        break missingId;
      }

      // Then the RelativeLayouts; each result is cast to RelativeLayout on assignment, so a view
      // of another type at one of these ids throws ClassCastException instead of reaching the
      // missing-view path.
      id = R.id.rlFirst;
      RelativeLayout rlFirst = ViewBindings.findChildViewById(rootView, id);
      if (rlFirst == null) {
        break missingId;
      }

      id = R.id.rlFive;
      RelativeLayout rlFive = ViewBindings.findChildViewById(rootView, id);
      if (rlFive == null) {
        break missingId;
      }

      id = R.id.rlFore;
      RelativeLayout rlFore = ViewBindings.findChildViewById(rootView, id);
      if (rlFore == null) {
        break missingId;
      }

      id = R.id.rlSecond;
      RelativeLayout rlSecond = ViewBindings.findChildViewById(rootView, id);
      if (rlSecond == null) {
        break missingId;
      }

      id = R.id.rlThird;
      RelativeLayout rlThird = ViewBindings.findChildViewById(rootView, id);
      if (rlThird == null) {
        break missingId;
      }

      // Then the TextViews: the five sub-labels first, followed by the four single-word ones.
      id = R.id.tvBottomFirstSub;
      TextView tvBottomFirstSub = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomFirstSub == null) {
        break missingId;
      }

      id = R.id.tvBottomFiveSub;
      TextView tvBottomFiveSub = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomFiveSub == null) {
        break missingId;
      }

      id = R.id.tvBottomForeSub;
      TextView tvBottomForeSub = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomForeSub == null) {
        break missingId;
      }

      id = R.id.tvBottomSecondSub;
      TextView tvBottomSecondSub = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSecondSub == null) {
        break missingId;
      }

      id = R.id.tvBottomThirdSub;
      TextView tvBottomThirdSub = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomThirdSub == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvFive;
      TextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tvFore;
      TextView tvFore = ViewBindings.findChildViewById(rootView, id);
      if (tvFore == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The arguments follow the
      // constructor's parameter order exactly, and the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ViewBottomFiveCenterBigBinding((LinearLayout) rootView, ivFirstBG, ivFirstBackToTop, ivFirstFG, ivFiveBG, ivFiveFG, ivForeBG, ivForeFG, ivSecondBG, ivSecondFG, ivThirdBG, ivThirdFG, rlFirst, rlFive, rlFore, rlSecond, rlThird, tvBottomFirstSub, tvBottomFiveSub, tvBottomForeSub, tvBottomSecondSub, tvBottomThirdSub, tvFirst, tvFive, tvFore, tvSecond);
    }
    // Reached only through a break, so id holds the first view that was not found; getResourceName
    // turns it into its package:type/entry name so the message identifies the view in the layout
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_bottom_five layout, a FrameLayout holding five parallel slots named First,
 * Second, Third, Fore and Five. Each slot has a RelativeLayout, a background and a foreground
 * ImageView, a main TextView and a sub TextView; the First slot also carries ivFirstBackToTop, and
 * topLine sits outside the slots. inflate builds the tree and calls bind, which resolves all 27
 * child views by id and hands them with the root to the constructor, so no field of an instance is
 * null.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewBottomFiveBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts whatever view it receives to FrameLayout, so a root of
   * another type throws ClassCastException there.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Background image of the First slot. Each slot has a BG and FG pair named the same way, such as
   * ivFiveBG and ivFiveFG for Five.
   */
  @NonNull
  public final ImageView ivFirstBG;

  /**
   * Extra image held only by the First slot. No other slot has a counterpart, so code that treats
   * the slots alike must handle it separately.
   */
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
   * Container of the First slot; rlFive, rlFore, rlSecond and rlThird play the same part for the
   * other four slots.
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
   * Single view outside the five slots, with no per-slot counterpart.
   */
  @NonNull
  public final View topLine;

  /**
   * Sub text of the First slot. tvBottomFiveSub through tvBottomThirdSub follow the same naming
   * for the other slots, while tvFirst through tvThird below hold each slot's main text.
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

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFore;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  /**
   * Takes the 27 child views in the order bind supplies them, which is alphabetical by field name
   * rather than grouped by slot. Since most parameters share a type, swapping two of them still
   * compiles but wires the wrong view, for example ivFiveBG passed where ivFirstFG belongs.
   */
  public ViewBottomFiveBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFirstBG,
      @NonNull ImageView ivFirstBackToTop, @NonNull ImageView ivFirstFG, @NonNull ImageView ivFiveBG,
      @NonNull ImageView ivFiveFG, @NonNull ImageView ivForeBG, @NonNull ImageView ivForeFG,
      @NonNull ImageView ivSecondBG, @NonNull ImageView ivSecondFG, @NonNull ImageView ivThirdBG,
      @NonNull ImageView ivThirdFG, @NonNull RelativeLayout rlFirst, @NonNull RelativeLayout rlFive,
      @NonNull RelativeLayout rlFore, @NonNull RelativeLayout rlSecond,
      @NonNull RelativeLayout rlThird, @NonNull View topLine, @NonNull TextView tvBottomFirstSub,
      @NonNull TextView tvBottomFiveSub, @NonNull TextView tvBottomForeSub,
      @NonNull TextView tvBottomSecondSub, @NonNull TextView tvBottomThirdSub,
      @NonNull TextView tvFirst, @NonNull TextView tvFive, @NonNull TextView tvFore,
      @NonNull TextView tvSecond, @NonNull TextView tvThird) {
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
    this.topLine = topLine;
    this.tvBottomFirstSub = tvBottomFirstSub;
    this.tvBottomFiveSub = tvBottomFiveSub;
    this.tvBottomForeSub = tvBottomForeSub;
    this.tvBottomSecondSub = tvBottomSecondSub;
    this.tvBottomThirdSub = tvBottomThirdSub;
    this.tvFirst = tvFirst;
    this.tvFive = tvFive;
    this.tvFore = tvFore;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters for the root; any
    // attaching is done separately just below.
    View root = inflater.inflate(R.layout.view_bottom_five, parent, false);
    // parent may be null only when this flag is false, as in the one-argument form. A true flag
    // with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomFiveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this block id still names the
    // view that was not found. Lookups run in field order, so with both rlFore and tvThird absent
    // the message reports rlFore.
    missingId: {
      id = R.id.ivFirstBG;
      // findChildViewById searches only below rootView, so a root that itself carries one of these
      // ids does not satisfy the lookup.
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

      // topLine is requested as a plain View, so any view class with this id passes. The typed
      // lookups around it cast on assignment and would throw ClassCastException if the view with
      // their id had a different class.
      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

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

      id = R.id.tvThird;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed; the arguments must keep the constructor's order
      // exactly.
      return new ViewBottomFiveBinding((FrameLayout) rootView, ivFirstBG, ivFirstBackToTop,
          ivFirstFG, ivFiveBG, ivFiveFG, ivForeBG, ivForeFG, ivSecondBG, ivSecondFG, ivThirdBG,
          ivThirdFG, rlFirst, rlFive, rlFore, rlSecond, rlThird, topLine, tvBottomFirstSub,
          tvBottomFiveSub, tvBottomForeSub, tvBottomSecondSub, tvBottomThirdSub, tvFirst, tvFive,
          tvFore, tvSecond, tvThird);
    }
    // getResourceName gives the full package:id/name form, so a missing tvThird yields a message
    // ending in id/tvThird.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, so callers expecting a missing view see
    // that type, not a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

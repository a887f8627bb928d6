/*
 * Holds direct references to the thirty views of the view_center_team layout, so screen code can
 * use them without looking each one up. Instances come from inflate, which inflates the layout and
 * passes its root to bind, or from bind called on a view the caller already inflated. bind looks
 * up each child by id in a fixed order, stops at the first one that is absent, and throws with
 * that id's resource name. Otherwise it passes all the views to the constructor, which stores them
 * in final fields. The layout covers every view that ViewCenterOrderBinding binds, plus tvHint1
 * and the v-prefixed group, so both classes need the same base set of ids in their layouts.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.baselibrary.views.GradientTextView;

public final class ViewCenterTeamBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the view it receives to FrameLayout, so the root element must be
   * of that type.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout clContentView;

  @NonNull
  public final TextView first;

  @NonNull
  public final TextView forth;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llForth;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final TextView second;

  @NonNull
  public final TextView third;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final GradientTextView tvFirst;

  @NonNull
  public final GradientTextView tvForth;

  @NonNull
  public final TextView tvHint;

  /**
   * tvHint1 is required just like tvHint. A layout that lacks it makes bind throw, even if every
   * other view is present.
   */
  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final GradientTextView tvSecond;

  @NonNull
  public final GradientTextView tvThird;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vCenterLine;

  /**
   * vFirst through vThird are plain TextViews and vTvFirst through vTvThird are GradientTextViews.
   * The layout must declare each of them with a compatible class, or the typed lookup in bind
   * fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final TextView vFirst;

  @NonNull
  public final TextView vForth;

  @NonNull
  public final TextView vSecond;

  @NonNull
  public final TextView vThird;

  @NonNull
  public final GradientTextView vTvFirst;

  @NonNull
  public final GradientTextView vTvForth;

  @NonNull
  public final GradientTextView vTvSecond;

  @NonNull
  public final GradientTextView vTvThird;

  /**
   * The parameters follow the alphabetical order of the field names, not their visual grouping:
   * forth comes before second, and vForth before vSecond. Because many parameters share a type,
   * passing two in the wrong order compiles without error and silently swaps the views.
   */
  public ViewCenterTeamBinding(@NonNull FrameLayout root,
      @NonNull ConstraintLayout clContentView, @NonNull TextView first, @NonNull TextView forth,
      @NonNull Guideline guideLine, @NonNull LinearLayout llFirst, @NonNull LinearLayout llForth,
      @NonNull LinearLayout llSecond, @NonNull LinearLayout llThird, @NonNull TextView second,
      @NonNull TextView third, @NonNull View topLine, @NonNull TextView tvCurrentTime,
      @NonNull GradientTextView tvFirst, @NonNull GradientTextView tvForth,
      @NonNull TextView tvHint, @NonNull TextView tvHint1, @NonNull TextView tvMore,
      @NonNull GradientTextView tvSecond, @NonNull GradientTextView tvThird,
      @NonNull TextView tvTitle, @NonNull View vCenterLine, @NonNull TextView vFirst,
      @NonNull TextView vForth, @NonNull TextView vSecond, @NonNull TextView vThird,
      @NonNull GradientTextView vTvFirst, @NonNull GradientTextView vTvForth,
      @NonNull GradientTextView vTvSecond, @NonNull GradientTextView vTvThird) {
    this.root = root;
    this.clContentView = clContentView;
    this.first = first;
    this.forth = forth;
    this.guideLine = guideLine;
    this.llFirst = llFirst;
    this.llForth = llForth;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.second = second;
    this.third = third;
    this.topLine = topLine;
    this.tvCurrentTime = tvCurrentTime;
    this.tvFirst = tvFirst;
    this.tvForth = tvForth;
    this.tvHint = tvHint;
    this.tvHint1 = tvHint1;
    this.tvMore = tvMore;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvTitle = tvTitle;
    this.vCenterLine = vCenterLine;
    this.vFirst = vFirst;
    this.vForth = vForth;
    this.vSecond = vSecond;
    this.vThird = vThird;
    this.vTvFirst = vTvFirst;
    this.vTvForth = vTvForth;
    this.vTvSecond = vTvSecond;
    this.vTvThird = vTvThird;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCenterTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout root's layout_ attributes have no parent to be resolved
    // against, and the new view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCenterTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so that the inflater produces
    // layout parameters of the parent's type, and the attach happens in the separate step below.
    View root = inflater.inflate(R.layout.view_center_team, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    // bind is called only after the optional attach, so the view is already in the parent by the
    // time any missing-view exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ViewCenterTeamBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so when the block is left by a break it holds the id of
    // the view that was not found.
    int id;
    // Every lookup must succeed to reach the return inside this labeled block. Any break jumps to
    // the code after it, which always throws.
    missingId: {
      id = R.id.clContentView;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      ConstraintLayout clContentView = ViewBindings.findChildViewById(rootView, id);
      if (clContentView == null) {
        break missingId;
      }

      id = R.id.first;
      TextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.forth;
      TextView forth = ViewBindings.findChildViewById(rootView, id);
      if (forth == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.llFirst;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.llForth;
      LinearLayout llForth = ViewBindings.findChildViewById(rootView, id);
      if (llForth == null) {
        break missingId;
      }

      id = R.id.llSecond;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.llThird;
      LinearLayout llThird = ViewBindings.findChildViewById(rootView, id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.third;
      TextView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      GradientTextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvForth;
      GradientTextView tvForth = ViewBindings.findChildViewById(rootView, id);
      if (tvForth == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // This lookup comes after tvHint, so when both are missing the error names tvHint.
      id = R.id.tvHint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      GradientTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvThird;
      GradientTextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vCenterLine;
      View vCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (vCenterLine == null) {
        break missingId;
      }

      id = R.id.vFirst;
      TextView vFirst = ViewBindings.findChildViewById(rootView, id);
      if (vFirst == null) {
        break missingId;
      }

      id = R.id.vForth;
      TextView vForth = ViewBindings.findChildViewById(rootView, id);
      if (vForth == null) {
        break missingId;
      }

      id = R.id.vSecond;
      TextView vSecond = ViewBindings.findChildViewById(rootView, id);
      if (vSecond == null) {
        break missingId;
      }

      id = R.id.vThird;
      TextView vThird = ViewBindings.findChildViewById(rootView, id);
      if (vThird == null) {
        break missingId;
      }

      id = R.id.vTvFirst;
      GradientTextView vTvFirst = ViewBindings.findChildViewById(rootView, id);
      if (vTvFirst == null) {
        break missingId;
      }

      id = R.id.vTvForth;
      GradientTextView vTvForth = ViewBindings.findChildViewById(rootView, id);
      if (vTvForth == null) {
        break missingId;
      }

      id = R.id.vTvSecond;
      GradientTextView vTvSecond = ViewBindings.findChildViewById(rootView, id);
      if (vTvSecond == null) {
        break missingId;
      }

      id = R.id.vTvThird;
      GradientTextView vTvThird = ViewBindings.findChildViewById(rootView, id);
      if (vTvThird == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout. That check runs only
      // after all twenty-nine children have been found.
      return new ViewCenterTeamBinding((FrameLayout) rootView, clContentView, first, forth,
          guideLine, llFirst, llForth, llSecond, llThird, second, third, topLine, tvCurrentTime,
          tvFirst, tvForth, tvHint, tvHint1, tvMore, tvSecond, tvThird, tvTitle, vCenterLine,
          vFirst, vForth, vSecond, vThird, vTvFirst, vTvForth, vTvSecond, vTvThird);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if only
    // vTvThird is absent, the message ends with that entry name, because id was set to
    // R.id.vTvThird just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, which keeps its @NonNull return type true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

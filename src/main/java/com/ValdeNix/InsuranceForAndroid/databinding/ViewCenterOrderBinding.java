/*
 * Holds direct references to every view in the view_center_order layout, so screen code can use
 * them without looking each one up. A caller gets an instance from one of the inflate methods,
 * which inflate the layout and pass its root to bind, or calls bind itself on a view it already
 * inflated. bind finds each required child by id in a fixed order and then builds the binding, or
 * throws an exception that names the first id it could not find. Every field is final and is set
 * once in the constructor, so an instance always matches the view tree it was bound from.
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

public final class ViewCenterOrderBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the view it receives to FrameLayout, so the layout's
   * root element must be one.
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

  /**
   * The four GradientTextView fields are the only views here that are not a platform or
   * ConstraintLayout type, so the layout must use that exact class for tvFirst, tvSecond, tvThird
   * and tvForth.
   */
  @NonNull
  public final GradientTextView tvFirst;

  @NonNull
  public final GradientTextView tvForth;

  @NonNull
  public final TextView tvHint;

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
   * The parameters are in alphabetical order of the field names, so forth comes before second and
   * third. A caller that builds the binding directly must keep that order, because every argument
   * has a view type that accepts many different views.
   */
  public ViewCenterOrderBinding(@NonNull FrameLayout root,
      @NonNull ConstraintLayout clContentView, @NonNull TextView first, @NonNull TextView forth,
      @NonNull Guideline guideLine, @NonNull LinearLayout llFirst, @NonNull LinearLayout llForth,
      @NonNull LinearLayout llSecond, @NonNull LinearLayout llThird, @NonNull TextView second,
      @NonNull TextView third, @NonNull View topLine, @NonNull TextView tvCurrentTime,
      @NonNull GradientTextView tvFirst, @NonNull GradientTextView tvForth,
      @NonNull TextView tvHint, @NonNull TextView tvMore, @NonNull GradientTextView tvSecond,
      @NonNull GradientTextView tvThird, @NonNull TextView tvTitle, @NonNull View vCenterLine) {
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
    this.tvMore = tvMore;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvTitle = tvTitle;
    this.vCenterLine = vCenterLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCenterOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout root has no parent to resolve its layout_ attributes
    // against, and the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCenterOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root receives
    // layout parameters for that parent's type, and the attach is done as a separate step below.
    View root = inflater.inflate(R.layout.view_center_order, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCenterOrderBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the block is left, id still holds
    // the id that was not found.
    int id;
    // A break out of this labeled block skips the return and goes to the error path. Only a run in
    // which all twenty lookups succeed reaches the constructor.
    missingId: {
      id = R.id.clContentView;
      // findChildViewById searches the descendants of rootView, so an id that sits only on
      // rootView itself is not found.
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

      // The cast throws ClassCastException if rootView is not a FrameLayout. That can only happen
      // after every child view has already been found.
      return new ViewCenterOrderBinding((FrameLayout) rootView, clContentView, first, forth,
          guideLine, llFirst, llForth, llSecond, llThird, second, third, topLine, tvCurrentTime,
          tvFirst, tvForth, tvHint, tvMore, tvSecond, tvThird, tvTitle, vCenterLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // example, if every view up to tvHint is present but tvMore is absent, id still equals
    // R.id.tvMore and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, which keeps its @NonNull return type true. When
    // several views are missing, only the first one in lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

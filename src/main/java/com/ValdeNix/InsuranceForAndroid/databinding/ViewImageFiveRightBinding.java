/*
 * Holds typed references to the views of the view_image_five_right layout: a guideline, five
 * ImageViews and a top line. Both inflate overloads lead into bind, which resolves each child by
 * id in turn and constructs the binding only once all seven are found. Otherwise it throws a
 * NullPointerException carrying the missing id's resource name.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewImageFiveRightBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivFive;

  @NonNull
  public final ImageView ivFore;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final View topLine;

  /**
   * No checks are made here; bind is what ensures each view exists under the root before calling
   * this.
   */
  public ViewImageFiveRightBinding(@NonNull FrameLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView ivFirst, @NonNull ImageView ivFive, @NonNull ImageView ivFore,
      @NonNull ImageView ivSecond, @NonNull ImageView ivThird, @NonNull View topLine) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivFirst = ivFirst;
    this.ivFive = ivFive;
    this.ivFore = ivFore;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageFiveRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageFiveRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent so its layout params apply, but the inflater never
    // attaches it. The addView below does that and requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_image_five_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageFiveRightBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the single throw below, with id still holding
    // the failed id. For example, if only topLine is missing, the first six lookups pass and the
    // message names R.id.topLine.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivFirst;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.ivFive;
      ImageView ivFive = ViewBindings.findChildViewById(rootView, id);
      if (ivFive == null) {
        break missingId;
      }

      id = R.id.ivFore;
      ImageView ivFore = ViewBindings.findChildViewById(rootView, id);
      if (ivFore == null) {
        break missingId;
      }

      id = R.id.ivSecond;
      ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.ivThird;
      ImageView ivThird = ViewBindings.findChildViewById(rootView, id);
      if (ivThird == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has succeeded, so a root that is not a
      // FrameLayout throws ClassCastException rather than a missing-view error.
      return new ViewImageFiveRightBinding((FrameLayout) rootView, guideline, ivFirst, ivFive,
          ivFore, ivSecond, ivThird, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the view_image_five_title_left layout: a guideline, five
 * ImageViews, a top line and a title TextView. Either inflate overload builds the tree and passes
 * its root to bind, and bind can also wrap a tree inflated elsewhere. bind resolves the eight
 * children by id and returns a binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewImageFiveTitleLeftBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views unchecked; only bind makes sure each one was found under the root first.
   */
  public ViewImageFiveTitleLeftBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivFirst, @NonNull ImageView ivFive,
      @NonNull ImageView ivFore, @NonNull ImageView ivSecond, @NonNull ImageView ivThird,
      @NonNull View topLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivFirst = ivFirst;
    this.ivFive = ivFive;
    this.ivFore = ivFore;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.topLine = topLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageFiveTitleLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving the returned root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageFiveTitleLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true it must be non-null,
    // since the root is then added to it by hand.
    View root = inflater.inflate(R.layout.view_image_five_title_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageFiveTitleLeftBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so at the throw it holds the id whose view was missing.
    int id;
    // Checks run alphabetically by id name, so ivFive and ivFore come before ivSecond and tvTitle
    // comes last. If both ivThird and tvTitle are absent, only ivThird is reported.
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups pass, so a root that is not a FrameLayout
      // throws ClassCastException here.
      return new ViewImageFiveTitleLeftBinding((FrameLayout) rootView, guideline, ivFirst, ivFive,
          ivFore, ivSecond, ivThird, topLine, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

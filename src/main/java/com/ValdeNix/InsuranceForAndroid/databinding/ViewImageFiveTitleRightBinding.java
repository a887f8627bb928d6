/*
 * Holds typed references to the views of the view_image_five_title_right layout: a guideline, five
 * ImageViews, a top line and a title TextView. The inflate overloads build the tree and hand its
 * root to bind. bind looks up each child by id and constructs the binding only once every lookup
 * has succeeded; the first missing view ends bind with a NullPointerException carrying its
 * resource name.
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

public final class ViewImageFiveTitleRightBinding implements ViewBinding {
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
   * Assigns the views without checks; bind is the path that guarantees none is null.
   */
  public ViewImageFiveTitleRightBinding(@NonNull FrameLayout rootView,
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
  public static ViewImageFiveTitleRightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageFiveTitleRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does, and it requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_image_five_title_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageFiveTitleRightBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the constructor call to the throw below with id unchanged. For
    // example, if only tvTitle is absent, seven lookups pass and the message ends with the
    // resource name of R.id.tvTitle.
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

      // rootView is cast only here, once all lookups pass, so a root other than a FrameLayout
      // throws ClassCastException instead of a missing-view error.
      return new ViewImageFiveTitleRightBinding((FrameLayout) rootView, guideline, ivFirst, ivFive,
          ivFore, ivSecond, ivThird, topLine, tvTitle);
    }
    // getResourceName converts the numeric id into its package:type/name form, so the message
    // shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

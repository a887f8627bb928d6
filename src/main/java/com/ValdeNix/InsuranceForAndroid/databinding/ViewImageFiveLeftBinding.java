/*
 * Holds typed references to the views of the view_image_five_left layout: a guideline, five
 * ImageViews and a top line. inflate builds the tree and passes its root to bind, which finds all
 * seven children by id before it builds the binding, so a returned instance has every field
 * filled. A missing child ends bind with a NullPointerException that names it.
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

public final class ViewImageFiveLeftBinding implements ViewBinding {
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

  public ViewImageFiveLeftBinding(@NonNull FrameLayout rootView, @NonNull Guideline guideline,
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
  public static ViewImageFiveLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageFiveLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_image_five_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageFiveLeftBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it still holds the id of the view
    // that failed.
    int id;
    // Lookups run alphabetically by id name, not first to fifth, so ivFive and ivFore are checked
    // before ivSecond. If ivSecond and ivThird are both absent, only ivSecond is reported.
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

      // The root is cast only after all seven lookups succeed, so a root that is not a FrameLayout
      // throws ClassCastException here.
      return new ViewImageFiveLeftBinding((FrameLayout) rootView, guideline, ivFirst, ivFive,
          ivFore, ivSecond, ivThird, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

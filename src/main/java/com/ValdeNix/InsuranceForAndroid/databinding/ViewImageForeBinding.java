/*
 * Gives typed, direct access to the views of the view_image_fore layout. inflate builds the layout
 * from its resource and passes the root to bind, and bind can also be called on a root that was
 * inflated elsewhere. bind looks up six children by id in a fixed order and constructs the binding
 * only when every one is found; otherwise it throws. The fields are final and set once, so a
 * binding always refers to the tree it was bound to.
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

public final class ViewImageForeBinding implements ViewBinding {
  /**
   * bind casts the given root to FrameLayout, so a root of any other type fails with a
   * ClassCastException before this field is set.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivFore;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final View topLine;

  public ViewImageForeBinding(@NonNull FrameLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView ivFirst, @NonNull ImageView ivFore, @NonNull ImageView ivSecond,
      @NonNull ImageView ivThird, @NonNull View topLine) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivFirst = ivFirst;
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
  public static ViewImageForeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageForeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutInflater can make layout params for the root; attaching is
    // done below instead.
    View root = inflater.inflate(R.layout.view_image_fore, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageForeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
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

      return new ViewImageForeBinding((FrameLayout) rootView, guideline, ivFirst, ivFore, ivSecond,
          ivThird, topLine);
    }
    // Only the first missing id in lookup order is reported: with ivFore and topLine both absent,
    // the block breaks at ivFore and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_show_screen_shot layout: a RelativeLayout root holding a
 * CardView, an ImageView and a second RelativeLayout. inflate builds the tree and delegates to
 * bind, which resolves cvImage, ivShotImage and rlScreenShotLayout by id and constructs the
 * binding. A tree lacking any of them throws instead of yielding a partial binding.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogShowScreenShotBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView ivShotImage;

  /**
   * A RelativeLayout found by id beneath the root and distinct from rootView; getRoot never
   * returns it.
   */
  @NonNull
  public final RelativeLayout rlScreenShotLayout;

  public DialogShowScreenShotBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvImage,
      @NonNull ImageView ivShotImage, @NonNull RelativeLayout rlScreenShotLayout) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.ivShotImage = ivShotImage;
    this.rlScreenShotLayout = rlScreenShotLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowScreenShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowScreenShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent. The explicit addView below then
    // attaches the same root that the binding wraps.
    View root = inflater.inflate(R.layout.dialog_show_screen_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowScreenShotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvImage;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.ivShotImage;
      ImageView ivShotImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShotImage == null) {
        break missingId;
      }

      id = R.id.rlScreenShotLayout;
      // The lookup searches all descendants of each child of the root, so this RelativeLayout may
      // be nested at any depth, including inside cvImage.
      RelativeLayout rlScreenShotLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlScreenShotLayout == null) {
        break missingId;
      }

      return new DialogShowScreenShotBinding((RelativeLayout) rootView, cvImage, ivShotImage,
          rlScreenShotLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

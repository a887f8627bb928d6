/*
 * Binds view_image_three_no_space_short to typed references for three image views and a top line
 * view, all of them required. inflate inflates the layout and forwards its root to bind. bind
 * searches the children by id and constructs the binding once all four are found; otherwise it
 * throws with the name of the missing view.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewImageThreeNoSpaceShortBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final View topLine;

  /**
   * Plain assignment of views already found; bind is the path that checks them.
   */
  public ViewImageThreeNoSpaceShortBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFirst, @NonNull ImageView ivSecond, @NonNull ImageView ivThird,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root passed to the constructor, which bind cast from the inflated layout root.
    return rootView;
  }

  @NonNull
  public static ViewImageThreeNoSpaceShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageThreeNoSpaceShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params and attaches afterwards when asked, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_image_three_no_space_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageThreeNoSpaceShortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A missing ivFirst ends the search at once, so the error never lists more than one id.
    missingId: {
      id = R.id.ivFirst;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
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

      // The root must be a FrameLayout, or this cast throws ClassCastException even though all
      // four views were found.
      return new ViewImageThreeNoSpaceShortBinding((FrameLayout) rootView, ivFirst, ivSecond,
          ivThird, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

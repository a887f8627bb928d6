/*
 * Binds the item_icon_def_single layout, whose root view is itself a SingleDefGridView and the
 * only bound view. inflate builds it and bind casts the root without looking up any child.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.icons.view.SingleDefGridView;

public final class ItemIconDefSingleBinding implements ViewBinding {
  @NonNull
  public final SingleDefGridView rootView;

  /**
   * Refers to the same SingleDefGridView object as rootView, since the root is the view being
   * bound.
   */
  @NonNull
  public final SingleDefGridView singleRankView;

  public ItemIconDefSingleBinding(@NonNull SingleDefGridView rootView,
      @NonNull SingleDefGridView singleRankView) {
    this.rootView = rootView;
    this.singleRankView = singleRankView;
  }

  @Override
  @NonNull
  public SingleDefGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconDefSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconDefSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null because
    // the view is added to it by hand.
    View root = inflater.inflate(R.layout.item_icon_def_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconDefSingleBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView", ahead of the cast that would
    // otherwise be the first failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class throws ClassCastException, which is the only failure possible
    // after the null check.
    SingleDefGridView singleRankView = (SingleDefGridView) rootView;

    return new ItemIconDefSingleBinding((SingleDefGridView) rootView, singleRankView);
  }
}

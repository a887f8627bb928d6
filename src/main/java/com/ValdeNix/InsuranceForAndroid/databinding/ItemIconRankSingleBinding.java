/*
 * Binds a layout whose only view is a SingleRankView, so that view is also the root. inflate
 * builds the layout and passes it to bind, which casts it and puts the same object in both fields.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.icons.SingleRankView;

/**
 * A view binding class for the layout {@code item_icon_rank_single.xml}. This class has access to
 * the layout's information such as its views, along with a reference to the root.
 */
public final class ItemIconRankSingleBinding implements ViewBinding {
  @NonNull
  public final SingleRankView root;

  /**
   * Always the same instance as root, because bind passes rootView for both constructor arguments.
   */
  @NonNull
  public final SingleRankView singleRankView;

  public ItemIconRankSingleBinding(@NonNull SingleRankView root,
      @NonNull SingleRankView singleRankView) {
    this.root = root;
    this.singleRankView = singleRankView;
  }

  @Override
  @NonNull
  public SingleRankView getRoot() {
    return root;
  }

  @NonNull
  public static ItemIconRankSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconRankSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_icon_rank_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconRankSingleBinding bind(@NonNull View rootView) {
    // Fails with the message "rootView" before the cast can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class makes this cast throw ClassCastException.
    SingleRankView singleRankView = (SingleRankView) rootView;

    return new ItemIconRankSingleBinding((SingleRankView) rootView, singleRankView);
  }
}

/*
 * Wraps the item_three_title_link layout: a FrameLayout root with one required ImageView. inflate
 * creates the tree and attaches it if asked, then bind finds the image and returns a binding
 * holding both views, or throws naming the id if the image is absent.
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

public final class ItemThreeTitleLinkBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivThreeTitleLinkItem;

  public ItemThreeTitleLinkBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivThreeTitleLinkItem) {
    this.rootView = rootView;
    this.ivThreeTitleLinkItem = ivThreeTitleLinkItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreeTitleLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreeTitleLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so layout parameters resolve, but attached only by the explicit
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_three_title_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreeTitleLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivThreeTitleLinkItem;
      ImageView ivThreeTitleLinkItem = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeTitleLinkItem == null) {
        break missingId;
      }

      // The cast to FrameLayout means bind only accepts a view of that type as the root of this
      // layout.
      return new ItemThreeTitleLinkBinding((FrameLayout) rootView, ivThreeTitleLinkItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

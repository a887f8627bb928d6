/*
 * Binds the view_recycler_banner layout to a BannerIndicator, a RecyclerView and two references to
 * its ConstraintLayout root. inflate creates the tree and calls bind, which finds the two children
 * by id. llIndexBannerLayout is taken from the root itself rather than found by id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.index.BannerIndicator;

public final class ViewRecyclerBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerIndicator bannerIndicator;

  /**
   * Always the same object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final ConstraintLayout llIndexBannerLayout;

  @NonNull
  public final RecyclerView rvBanner;

  public ViewRecyclerBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerIndicator bannerIndicator,
      @NonNull ConstraintLayout llIndexBannerLayout, @NonNull RecyclerView rvBanner) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.llIndexBannerLayout = llIndexBannerLayout;
    this.rvBanner = rvBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecyclerBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. addView below attaches the root and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_recycler_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bannerIndicator is searched first, so if both it and rvBanner are missing the error names
      // bannerIndicator.
      id = R.id.bannerIndicator;
      BannerIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      // Assigned from the root with no lookup, so it cannot cause the missing-view path. A
      // non-ConstraintLayout root throws ClassCastException here, after bannerIndicator was
      // already found.
      ConstraintLayout llIndexBannerLayout = (ConstraintLayout) rootView;

      id = R.id.rvBanner;
      RecyclerView rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      return new ViewRecyclerBannerBinding((ConstraintLayout) rootView, bannerIndicator,
          llIndexBannerLayout, rvBanner);
    }
    // Only reached through a break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

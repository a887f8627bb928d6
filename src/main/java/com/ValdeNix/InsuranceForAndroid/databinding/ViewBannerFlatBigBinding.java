/*
 * Binds the view_banner_flat_big layout to typed fields: a FrameLayout root, a Banner and a View
 * named titleTopLineLine. Both inflate overloads funnel into bind, which finds banner then
 * titleTopLineLine and throws naming the first missing id; it has the same shape as the ad, middle
 * and small banner bindings, differing only in the layout it inflates.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.Banner;

public final class ViewBannerFlatBigBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final View titleTopLineLine;

  public ViewBannerFlatBigBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull View titleTopLineLine) {
    this.rootView = rootView;
    this.banner = banner;
    this.titleTopLineLine = titleTopLineLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerFlatBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerFlatBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_banner_flat_big, parent, false);
    // Requires a non-null parent when attachToParent is true; the inflate call above never
    // attaches, so this is the only place the root joins a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerFlatBigBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.titleTopLineLine;
      View titleTopLineLine = ViewBindings.findChildViewById(rootView, id);
      if (titleTopLineLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a FrameLayout, even after both
      // children were found.
      return new ViewBannerFlatBigBinding((FrameLayout) rootView, banner, titleTopLineLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

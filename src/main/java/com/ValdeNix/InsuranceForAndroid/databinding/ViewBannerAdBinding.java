/*
 * Binds the view_banner_ad layout, a FrameLayout root with a Banner and a plain View named
 * titleTopLineLine, to typed fields. inflate hands the new root to bind, which finds banner first,
 * then titleTopLineLine, and throws naming the first absent id, so returned fields are never null.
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

public final class ViewBannerAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final View titleTopLineLine;

  public ViewBannerAdBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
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
  public static ViewBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root take layout params from that container; the
    // single attach, when requested, happens below.
    View root = inflater.inflate(R.layout.view_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerAdBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.titleTopLineLine;
      // Typed only as View, so any view class carrying this id satisfies the lookup.
      View titleTopLineLine = ViewBindings.findChildViewById(rootView, id);
      if (titleTopLineLine == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new ViewBannerAdBinding((FrameLayout) rootView, banner, titleTopLineLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

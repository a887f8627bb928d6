/*
 * Binds the view_banner_flat_middle layout, a FrameLayout root with a Banner and a View named
 * titleTopLineLine, to typed fields. Callers inflate through either inflate overload, which ends
 * in bind, or call bind on a root they already hold; bind returns only when both children exist,
 * so neither field of an instance is null.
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

public final class ViewBannerFlatMiddleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final View titleTopLineLine;

  public ViewBannerFlatMiddleBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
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
  public static ViewBannerFlatMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and its layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerFlatMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, which bind needs as
    // its argument.
    View root = inflater.inflate(R.layout.view_banner_flat_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerFlatMiddleBinding bind(@NonNull View rootView) {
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

      return new ViewBannerFlatMiddleBinding((FrameLayout) rootView, banner, titleTopLineLine);
    }
    // Reached only by break; e.g. banner found but titleTopLineLine absent gives a message ending
    // in id/titleTopLineLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

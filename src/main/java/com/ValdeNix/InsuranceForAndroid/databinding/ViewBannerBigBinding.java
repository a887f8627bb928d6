/*
 * Binds the view_banner_big layout to typed fields: a FrameLayout root, a Banner, a
 * RectangleIndicator and a View named titleTopLineLine. inflate creates the root, optionally adds
 * it to a parent, then bind resolves the three children in the order banner, indicator,
 * titleTopLineLine. Any missing child stops construction with an exception, so a caller holding an
 * instance can use every field without null checks.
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
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.indicator.RectangleIndicator;

public final class ViewBannerBigBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final View titleTopLineLine;

  public ViewBannerBigBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull RectangleIndicator indicator, @NonNull View titleTopLineLine) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.titleTopLineLine = titleTopLineLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_banner_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerBigBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      // Checked only after banner is found; if both are missing, the error names banner, not
      // indicator.
      RectangleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.titleTopLineLine;
      View titleTopLineLine = ViewBindings.findChildViewById(rootView, id);
      if (titleTopLineLine == null) {
        break missingId;
      }

      return new ViewBannerBigBinding((FrameLayout) rootView, banner, indicator, titleTopLineLine);
    }
    // Converts the numeric id into its resource name for the message, e.g. <package>:id/indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

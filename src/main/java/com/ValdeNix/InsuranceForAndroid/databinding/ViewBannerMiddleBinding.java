/*
 * Binds the view_banner_middle layout to typed fields. inflate builds the view tree, and bind
 * looks up the Banner, the RectangleIndicator and the titleTopLineLine view by id, then the
 * constructor stores them with the root FrameLayout. Every field of an instance is non-null,
 * because bind throws rather than build an instance with a view missing.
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

public final class ViewBannerMiddleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final View titleTopLineLine;

  public ViewBannerMiddleBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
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
  public static ViewBannerMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout parameters, and adding is done by hand
    // below. A true attachToParent therefore needs a non-null parent, or addView fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_banner_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerMiddleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id names the first view not found,
    // checked in banner, indicator, line order. With only the indicator absent, the message ends
    // in id/indicator.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      RectangleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.titleTopLineLine;
      View titleTopLineLine = ViewBindings.findChildViewById(rootView, id);
      if (titleTopLineLine == null) {
        break missingId;
      }

      // The cast needs the given root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ViewBannerMiddleBinding((FrameLayout) rootView, banner, indicator,
          titleTopLineLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

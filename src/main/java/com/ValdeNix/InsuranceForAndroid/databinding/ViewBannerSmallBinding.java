/*
 * Binds the view_banner_small layout to typed fields. inflate builds the tree and calls bind,
 * which finds the Banner, the flIndicator FrameLayout, the RectangleIndicator and the
 * titleTopLineLine view by id and passes them with the root to the constructor. Unlike the middle
 * banner binding, it also exposes flIndicator. An instance exists only when all four views were
 * found, so no field is ever null.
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

public final class ViewBannerSmallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flIndicator;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final View titleTopLineLine;

  public ViewBannerSmallBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout flIndicator, @NonNull RectangleIndicator indicator,
      @NonNull View titleTopLineLine) {
    this.rootView = rootView;
    this.banner = banner;
    this.flIndicator = flIndicator;
    this.indicator = indicator;
    this.titleTopLineLine = titleTopLineLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only lends layout parameters. Attaching
    // happens in the next step, which needs a non-null parent when attachToParent is true; the
    // one-argument inflate always passes false.
    View root = inflater.inflate(R.layout.view_banner_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerSmallBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last searched, so a break reports the first missing view in field
    // order. If both flIndicator and indicator are absent, only flIndicator is named.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.flIndicator;
      // Typed lookups cast their result on assignment, so a view with this id whose class is not
      // FrameLayout throws ClassCastException instead of reaching the missing-id path.
      FrameLayout flIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flIndicator == null) {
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

      // The cast requires the root passed to bind to be a FrameLayout.
      return new ViewBannerSmallBinding((FrameLayout) rootView, banner, flIndicator, indicator,
          titleTopLineLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

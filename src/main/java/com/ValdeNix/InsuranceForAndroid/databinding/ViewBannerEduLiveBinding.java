/*
 * Binds the view_banner_edu_live layout to typed fields: a FrameLayout root, a Banner, a
 * RectangleIndicator and two TextViews, liveHeaderLeft and liveHeaderRight. Callers get an
 * instance either by inflating through inflate, which then calls bind, or by passing an inflated
 * root to bind. bind resolves the four children in declaration order and throws on the first
 * absent one, so every field of a returned instance is non-null and the instance carries no other
 * state.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.Banner;
import com.ValdeNix.InsuranceForAndroid.cloud.views.banner.indicator.RectangleIndicator;

public final class ViewBannerEduLiveBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final TextView liveHeaderLeft;

  @NonNull
  public final TextView liveHeaderRight;

  public ViewBannerEduLiveBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull RectangleIndicator indicator, @NonNull TextView liveHeaderLeft,
      @NonNull TextView liveHeaderRight) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.liveHeaderLeft = liveHeaderLeft;
    this.liveHeaderRight = liveHeaderRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerEduLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerEduLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_banner_edu_live, parent, false);
    // attachToParent true with a null parent reaches addView on null; callers passing true must
    // supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerEduLiveBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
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

      id = R.id.liveHeaderLeft;
      TextView liveHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (liveHeaderLeft == null) {
        break missingId;
      }

      id = R.id.liveHeaderRight;
      // Last lookup; if only liveHeaderRight is missing, the three earlier lookups succeed and the
      // error names liveHeaderRight.
      TextView liveHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (liveHeaderRight == null) {
        break missingId;
      }

      // The cast of the root is unchecked: a non-FrameLayout root throws ClassCastException here
      // after all four children were found.
      return new ViewBannerEduLiveBinding((FrameLayout) rootView, banner, indicator, liveHeaderLeft,
          liveHeaderRight);
    }
    // id is the one assigned just before the failed lookup, so the message always names exactly
    // one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

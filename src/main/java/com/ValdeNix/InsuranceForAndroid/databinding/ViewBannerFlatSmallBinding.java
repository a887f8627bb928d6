/*
 * Binds the view_banner_flat_small layout to typed fields: a FrameLayout root, a Banner and a View
 * named titleTopLineLine. inflate builds the root, attaches it only when asked, then delegates to
 * bind; bind resolves banner before titleTopLineLine and throws on the first one missing, so any
 * instance it returns is complete and holds nothing beyond these three references.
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

public final class ViewBannerFlatSmallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final View titleTopLineLine;

  public ViewBannerFlatSmallBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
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
  public static ViewBannerFlatSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerFlatSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_banner_flat_small, parent, false);
    if (attachToParent) {
      // Precondition: a true attachToParent needs a non-null parent, or addView is invoked on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerFlatSmallBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.titleTopLineLine;
      // Only reached once banner is found, so when both are missing the error reports banner.
      View titleTopLineLine = ViewBindings.findChildViewById(rootView, id);
      if (titleTopLineLine == null) {
        break missingId;
      }

      return new ViewBannerFlatSmallBinding((FrameLayout) rootView, banner, titleTopLineLine);
    }
    // Turns the int id into its resource name, e.g. <package>:id/banner, so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

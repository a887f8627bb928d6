/*
 * Gives typed access to the view_index_mini_banner layout: a RelativeLayout root holding a
 * BannerIndicator, a LinearLayout and a RecyclerView. inflate builds the tree and passes it to
 * bind. bind checks each child by id in order and throws on the first one missing, naming it.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.index.BannerIndicator;

public final class ViewIndexMiniBannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BannerIndicator bannerIndicator;

  @NonNull
  public final RelativeLayout llIndexBannerLayout;

  @NonNull
  public final LinearLayout llIndexMiniBanner;

  @NonNull
  public final RecyclerView rvBanner;

  public ViewIndexMiniBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerIndicator bannerIndicator, @NonNull RelativeLayout llIndexBannerLayout,
      @NonNull LinearLayout llIndexMiniBanner, @NonNull RecyclerView rvBanner) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.llIndexBannerLayout = llIndexBannerLayout;
    this.llIndexMiniBanner = llIndexMiniBanner;
    this.rvBanner = rvBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexMiniBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexMiniBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so a true flag
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.view_index_mini_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexMiniBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first. A break then lands after the block with id still naming the
    // view that was not found.
    missingId: {
      id = R.id.bannerIndicator;
      BannerIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      // llIndexBannerLayout is the root view itself, not a child, so no lookup can fail for it. It
      // and rootView are the same object.
      RelativeLayout llIndexBannerLayout = (RelativeLayout) rootView;

      id = R.id.llIndexMiniBanner;
      LinearLayout llIndexMiniBanner = ViewBindings.findChildViewById(rootView, id);
      if (llIndexMiniBanner == null) {
        break missingId;
      }

      id = R.id.rvBanner;
      // findChildViewById searches only below the root, and its result is cast to the assigned
      // type. A view of another class under this id throws ClassCastException.
      RecyclerView rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      return new ViewIndexMiniBannerBinding((RelativeLayout) rootView, bannerIndicator,
          llIndexBannerLayout, llIndexMiniBanner, rvBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

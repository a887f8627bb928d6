/*
 * Binds the views of the activity_order_web_index layout to typed, non-null fields: a title bar, a
 * page state view, a tab strip with a more-tabs icon, a view pager, a guide image and a drag
 * handle. Both inflate overloads build the view tree and then hand it to bind, which looks up each
 * child by ID. bind either returns a complete binding or throws, so callers never see a partly
 * filled one.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.title.ForthImageTitleBar;
import com.valdenix.baselibrary.views.PageStateView;
import com.flyco.tablayout.AdaptTabLayout;

public final class ActivityOrderWebIndexBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView dragView;

  @NonNull
  public final ImageView ivGuideImage;

  @NonNull
  public final ForthImageTitleBar orderWebTitle;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RelativeLayout rlTabLayout;

  @NonNull
  public final AdaptTabLayout tlOrderWebIndex;

  @NonNull
  public final ImageView tvMoreTab;

  @NonNull
  public final ViewPager vpOrderWebIndex;

  public ActivityOrderWebIndexBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dragView, @NonNull ImageView ivGuideImage,
      @NonNull ForthImageTitleBar orderWebTitle, @NonNull PageStateView pageStateView,
      @NonNull RelativeLayout rlTabLayout, @NonNull AdaptTabLayout tlOrderWebIndex,
      @NonNull ImageView tvMoreTab, @NonNull ViewPager vpOrderWebIndex) {
    // Every field is set once here. When built through bind, each one has already passed a null
    // check.
    this.rootView = rootView;
    this.dragView = dragView;
    this.ivGuideImage = ivGuideImage;
    this.orderWebTitle = orderWebTitle;
    this.pageStateView = pageStateView;
    this.rlTabLayout = rlTabLayout;
    this.tlOrderWebIndex = tlOrderWebIndex;
    this.tvMoreTab = tvMoreTab;
    this.vpOrderWebIndex = vpOrderWebIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderWebIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderWebIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through the explicit
    // addView below. Passing attachToParent as true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_web_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderWebIndexBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. A break out of this labeled block leaves id
    // holding the first ID that was not found, and only the code after the block runs.
    missingId: {
      id = R.id.dragView;
      ImageView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.ivGuideImage;
      ImageView ivGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideImage == null) {
        break missingId;
      }

      id = R.id.orderWebTitle;
      ForthImageTitleBar orderWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderWebTitle == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.rlTabLayout;
      RelativeLayout rlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTabLayout == null) {
        break missingId;
      }

      id = R.id.tlOrderWebIndex;
      AdaptTabLayout tlOrderWebIndex = ViewBindings.findChildViewById(rootView, id);
      if (tlOrderWebIndex == null) {
        break missingId;
      }

      id = R.id.tvMoreTab;
      ImageView tvMoreTab = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTab == null) {
        break missingId;
      }

      id = R.id.vpOrderWebIndex;
      ViewPager vpOrderWebIndex = ViewBindings.findChildViewById(rootView, id);
      if (vpOrderWebIndex == null) {
        break missingId;
      }

      // The cast relies on the layout's root element being a RelativeLayout. It becomes the value
      // returned by getRoot.
      return new ActivityOrderWebIndexBinding((RelativeLayout) rootView, dragView, ivGuideImage,
          orderWebTitle, pageStateView, rlTabLayout, tlOrderWebIndex, tvMoreTab, vpOrderWebIndex);
    }
    // For example, if every lookup succeeds up to tvMoreTab and that view is absent, id still
    // equals R.id.tvMoreTab. The exception message then names that resource, so the fault points
    // to the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

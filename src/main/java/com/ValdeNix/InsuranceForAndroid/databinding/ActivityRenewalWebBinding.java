/*
 * Gives typed, final references to the views of the activity_renewal_web layout so callers need no
 * lookups of their own. Either inflate overload builds the tree from that layout and hands its
 * root to bind. bind finds each required child by ID and passes them all to the constructor, or
 * throws naming the first ID it could not find. The object holds no other state: every field
 * points into the one tree rooted at rootView, which getRoot returns for the caller to show.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.baselibrary.views.PageStateView;
import com.flyco.tablayout.AdaptTabLayout;

public final class ActivityRenewalWebBinding implements ViewBinding {
  /**
   * The top view of the inflated tree and the value getRoot returns. bind casts the view it
   * receives to RelativeLayout, so a layout with another root type fails there with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTitleLeft;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RelativeLayout renewalWebTitle;

  @NonNull
  public final RelativeLayout rlTabLayout;

  @NonNull
  public final AdaptTabLayout tlRenewalWebIndex;

  @NonNull
  public final ImageView tvMoreTab;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final TextView voucherHosting;

  @NonNull
  public final ViewPager vpRenewalWebIndex;

  /**
   * Only stores the references, with no lookup or null check, so views passed here by any caller
   * other than bind are taken as they are.
   */
  public ActivityRenewalWebBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flTitleLeft, @NonNull ImageView ivTitleLeft,
      @NonNull PageStateView pageStateView, @NonNull RelativeLayout renewalWebTitle,
      @NonNull RelativeLayout rlTabLayout, @NonNull AdaptTabLayout tlRenewalWebIndex,
      @NonNull ImageView tvMoreTab, @NonNull TextView tvTitle, @NonNull View viewLine,
      @NonNull TextView voucherHosting, @NonNull ViewPager vpRenewalWebIndex) {
    this.rootView = rootView;
    this.flTitleLeft = flTitleLeft;
    this.ivTitleLeft = ivTitleLeft;
    this.pageStateView = pageStateView;
    this.renewalWebTitle = renewalWebTitle;
    this.rlTabLayout = rlTabLayout;
    this.tlRenewalWebIndex = tlRenewalWebIndex;
    this.tvMoreTab = tvMoreTab;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.voucherHosting = voucherHosting;
    this.vpRenewalWebIndex = vpRenewalWebIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenewalWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root takes no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenewalWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted, because LayoutInflater
    // would otherwise return parent instead of the layout's own root, and bind needs that root. A
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_renewal_web, parent, false);
    // When attaching, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenewalWebBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the ID of the first view not found.
    int id;
    // Breaking out of this labelled block skips the constructor and reaches the exception below.
    // The local String named missingId later does not clash with the label, because Java keeps
    // labels and variables in separate namespaces.
    missingId: {
      id = R.id.flTitleLeft;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID. A view found with a different class fails the assignment's cast with
      // ClassCastException instead.
      FrameLayout flTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (flTitleLeft == null) {
        break missingId;
      }

      id = R.id.ivTitleLeft;
      ImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.renewalWebTitle;
      RelativeLayout renewalWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (renewalWebTitle == null) {
        break missingId;
      }

      id = R.id.rlTabLayout;
      RelativeLayout rlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTabLayout == null) {
        break missingId;
      }

      id = R.id.tlRenewalWebIndex;
      AdaptTabLayout tlRenewalWebIndex = ViewBindings.findChildViewById(rootView, id);
      if (tlRenewalWebIndex == null) {
        break missingId;
      }

      id = R.id.tvMoreTab;
      ImageView tvMoreTab = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTab == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.voucherHosting;
      TextView voucherHosting = ViewBindings.findChildViewById(rootView, id);
      if (voucherHosting == null) {
        break missingId;
      }

      id = R.id.vpRenewalWebIndex;
      ViewPager vpRenewalWebIndex = ViewBindings.findChildViewById(rootView, id);
      if (vpRenewalWebIndex == null) {
        break missingId;
      }

      return new ActivityRenewalWebBinding((RelativeLayout) rootView, flTitleLeft, ivTitleLeft,
          pageStateView, renewalWebTitle, rlTabLayout, tlRenewalWebIndex, tvMoreTab, tvTitle,
          viewLine, voucherHosting, vpRenewalWebIndex);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, a missing
    // title view is reported by a name ending in id/tvTitle rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

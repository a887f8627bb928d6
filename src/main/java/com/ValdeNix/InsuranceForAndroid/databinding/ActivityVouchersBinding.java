/*
 * Binds the vouchers layout: a RelativeLayout root holding a PageStateView, a FixedIndicatorView,
 * an EduTitleBar and a NoScrollViewPager. inflate builds R.layout.activity_vouchers and passes the
 * root to bind. bind looks up the four children in a fixed order and fails on the first one
 * missing, while the constructor only stores them in final fields.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.NoScrollViewPager;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;
import com.ValdeNix.InsuranceForAndroid.view.viewpager.indicator.FixedIndicatorView;

public final class ActivityVouchersBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final FixedIndicatorView voucherIndicator;

  @NonNull
  public final EduTitleBar voucherTitle;

  @NonNull
  public final NoScrollViewPager vouchersPager;

  public ActivityVouchersBinding(@NonNull RelativeLayout rootView,
      @NonNull PageStateView pageStateView, @NonNull FixedIndicatorView voucherIndicator,
      @NonNull EduTitleBar voucherTitle, @NonNull NoScrollViewPager vouchersPager) {
    this.rootView = rootView;
    this.pageStateView = pageStateView;
    this.voucherIndicator = voucherIndicator;
    this.voucherTitle = voucherTitle;
    this.vouchersPager = vouchersPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-typed layout params. The
    // explicit addView then attaches it, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVouchersBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so the error path knows which one failed. For example, if only
    // voucherTitle is missing, id holds R.id.voucherTitle when the break happens.
    int id;
    missingId: {
      id = R.id.pageStateView;
      // If a view with this ID is not a PageStateView, the assignment throws ClassCastException
      // rather than taking the break.
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.voucherIndicator;
      FixedIndicatorView voucherIndicator = ViewBindings.findChildViewById(rootView, id);
      if (voucherIndicator == null) {
        break missingId;
      }

      id = R.id.voucherTitle;
      EduTitleBar voucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitle == null) {
        break missingId;
      }

      id = R.id.vouchersPager;
      NoScrollViewPager vouchersPager = ViewBindings.findChildViewById(rootView, id);
      if (vouchersPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws. Once control gets here, all four
      // child references are non-null.
      return new ActivityVouchersBinding((RelativeLayout) rootView, pageStateView,
          voucherIndicator, voucherTitle, vouchersPager);
    }
    // Reached only through a break, and it converts the remembered numeric ID into a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

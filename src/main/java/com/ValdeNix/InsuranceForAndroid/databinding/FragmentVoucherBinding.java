/*
 * Binds the voucher list layout, keeping its PageStateView and its XRecyclerView, stored as
 * vsVouchers, as final fields beside the RelativeLayout root. Both inflate overloads inflate the
 * layout and then go through bind. bind checks the two IDs in order and either returns a complete
 * instance or throws naming the missing one.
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
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;

public final class FragmentVoucherBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final XRecyclerView vsVouchers;

  public FragmentVoucherBinding(@NonNull RelativeLayout rootView,
      @NonNull PageStateView pageStateView, @NonNull XRecyclerView vsVouchers) {
    this.rootView = rootView;
    this.pageStateView = pageStateView;
    this.vsVouchers = vsVouchers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, and addView
    // then attaches it only when asked to.
    View root = inflater.inflate(R.layout.fragment_voucher, parent, false);
    // A true attachToParent with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, pageStateView then vsVouchers, and the first null ends the block
    // with id still naming that view.
    missingId: {
      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.vsVouchers;
      XRecyclerView vsVouchers = ViewBindings.findChildViewById(rootView, id);
      if (vsVouchers == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's outer element must be that type.
      return new FragmentVoucherBinding((RelativeLayout) rootView, pageStateView, vsVouchers);
    }
    // The resource name gives a readable message, for example the full name of vsVouchers'
    // resource when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

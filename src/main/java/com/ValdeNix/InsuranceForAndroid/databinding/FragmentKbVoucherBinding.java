/*
 * Exposes the fragment_kb_voucher layout as a RelativeLayout root with a PageStateView, a
 * RecyclerView and a SmartRefreshLayout. inflate produces the tree, and bind looks up the three
 * children by id. bind constructs the binding only when all three are present, and otherwise
 * throws with the first missing id. The PageStateView type is the
 * com.ValdeNix.InsuranceForAndroid.consortium class.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentKbVoucherBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RecyclerView recyclerVoucher;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentKbVoucherBinding(@NonNull RelativeLayout rootView,
      @NonNull PageStateView pageStateView, @NonNull RecyclerView recyclerVoucher,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.pageStateView = pageStateView;
    this.recyclerVoucher = recyclerVoucher;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKbVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKbVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so a parent, if given, only supplies LayoutParams
    // until the addView below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kb_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKbVoucherBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The order is pageStateView, recyclerVoucher, refreshLayout; e.g. if recyclerVoucher is
    // missing, refreshLayout is never looked up and the message names recyclerVoucher.
    missingId: {
      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.recyclerVoucher;
      RecyclerView recyclerVoucher = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVoucher == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Because of the unchecked generic return, a view under refreshLayout of any type other than
      // SmartRefreshLayout throws ClassCastException here.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout.
      return new FragmentKbVoucherBinding((RelativeLayout) rootView, pageStateView,
          recyclerVoucher, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

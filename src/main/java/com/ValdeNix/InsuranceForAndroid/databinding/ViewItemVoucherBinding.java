/*
 * Binds the view_item_voucher layout, which is inflated straight into a caller's parent instead of
 * producing its own root. inflate attaches the layout's children to the parent and then binds
 * against that parent. As a result, rootView is the caller's container, and every lookup searches
 * the parent's whole child tree. bind checks seven children in a fixed order, and the first one
 * absent ends construction with a NullPointerException naming its id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewItemVoucherBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whichever container was passed to bind; with inflate it is
   * the caller's parent, not a view created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView givingVouchers;

  @NonNull
  public final ImageView ivVouchersState;

  @NonNull
  public final RelativeLayout rvInfo;

  @NonNull
  public final TextView tvVoucherName;

  @NonNull
  public final TextView tvVouchersDate;

  @NonNull
  public final TextView tvVouchersHint;

  @NonNull
  public final TextView tvVouchersSource;

  public ViewItemVoucherBinding(@NonNull View rootView, @NonNull TextView givingVouchers,
      @NonNull ImageView ivVouchersState, @NonNull RelativeLayout rvInfo,
      @NonNull TextView tvVoucherName, @NonNull TextView tvVouchersDate,
      @NonNull TextView tvVouchersHint, @NonNull TextView tvVouchersSource) {
    this.rootView = rootView;
    this.givingVouchers = givingVouchers;
    this.ivVouchersState = ivVouchersState;
    this.rvInfo = rvInfo;
    this.tvVoucherName = tvVoucherName;
    this.tvVouchersDate = tvVouchersDate;
    this.tvVouchersHint = tvVouchersHint;
    this.tvVouchersSource = tvVouchersSource;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not enforce non-null at runtime, so this explicit check makes a null
    // parent fail immediately. Otherwise the inflater would be called with no root to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so no separate addView is
    // needed and no standalone root view is returned for binding.
    inflater.inflate(R.layout.view_item_voucher, parent);
    // Binding runs against the parent, so the lookups also cover any views the parent already
    // held; the found views are whatever the search returns first for each id.
    return bind(parent);
  }

  @NonNull
  public static ViewItemVoucherBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The id is recorded before each search so that a break leaves it pointing at the missing
      // view. For example, if tvVouchersDate is absent, the four earlier lookups succeed, id is
      // R.id.tvVouchersDate, and the hint and source views are never searched.
      id = R.id.givingVouchers;
      TextView givingVouchers = ViewBindings.findChildViewById(rootView, id);
      if (givingVouchers == null) {
        break missingId;
      }

      id = R.id.ivVouchersState;
      ImageView ivVouchersState = ViewBindings.findChildViewById(rootView, id);
      if (ivVouchersState == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      RelativeLayout rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tvVoucherName;
      TextView tvVoucherName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherName == null) {
        break missingId;
      }

      id = R.id.tvVouchersDate;
      TextView tvVouchersDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVouchersDate == null) {
        break missingId;
      }

      id = R.id.tvVouchersHint;
      TextView tvVouchersHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVouchersHint == null) {
        break missingId;
      }

      id = R.id.tvVouchersSource;
      TextView tvVouchersSource = ViewBindings.findChildViewById(rootView, id);
      if (tvVouchersSource == null) {
        break missingId;
      }

      // Unlike the other bindings, rootView is passed without any cast, so any View type is
      // accepted as the root.
      return new ViewItemVoucherBinding(rootView, givingVouchers, ivVouchersState, rvInfo,
          tvVoucherName, tvVouchersDate, tvVouchersHint, tvVouchersSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

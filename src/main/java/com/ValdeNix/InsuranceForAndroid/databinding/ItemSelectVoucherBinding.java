/*
 * Holds direct references to the views of the item_select_voucher layout, so callers can reach
 * them without repeated lookups. inflate builds the view tree and hands its root to bind. bind
 * finds each required child by id in a fixed order and throws as soon as one is absent. Otherwise
 * the constructor stores the root and the six children in final fields.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemSelectVoucherBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelectedVouchers;

  @NonNull
  public final LinearLayout llLabelState;

  @NonNull
  public final RelativeLayout rvInfo;

  @NonNull
  public final TextView tvVoucherName;

  @NonNull
  public final TextView tvVouchersDate;

  @NonNull
  public final TextView tvVouchersHint;

  public ItemSelectVoucherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelectedVouchers, @NonNull LinearLayout llLabelState,
      @NonNull RelativeLayout rvInfo, @NonNull TextView tvVoucherName,
      @NonNull TextView tvVouchersDate, @NonNull TextView tvVouchersHint) {
    this.rootView = rootView;
    this.ivSelectedVouchers = ivSelectedVouchers;
    this.llLabelState = llLabelState;
    this.rvInfo = rvInfo;
    this.tvVoucherName = tvVoucherName;
    this.tvVouchersDate = tvVouchersDate;
    this.tvVouchersHint = tvVouchersHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout parameters
    // against, so they are not applied; use the three-argument form when the eventual parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root get layout parameters from the parent without being
    // attached; any attachment is done below by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_select_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectVoucherBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so on a break id names the first child not found; e.g. if
    // both llLabelState and tvVouchersDate are absent, the message reports llLabelState because it
    // is checked earlier.
    missingId: {
      id = R.id.ivSelectedVouchers;
      ImageView ivSelectedVouchers = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedVouchers == null) {
        break missingId;
      }

      id = R.id.llLabelState;
      LinearLayout llLabelState = ViewBindings.findChildViewById(rootView, id);
      if (llLabelState == null) {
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

      // The cast requires rootView to be a RelativeLayout, or it throws ClassCastException.
      return new ItemSelectVoucherBinding((RelativeLayout) rootView, ivSelectedVouchers,
          llLabelState, rvInfo, tvVoucherName, tvVouchersDate, tvVouchersHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an already inflated or freshly inflated voucher-selection layout and holds direct,
 * non-null references to its views, so callers never look them up by ID themselves. Callers use
 * either inflate overload, which inflates the layout and passes the result to bind, or they call
 * bind directly on a view they already have. bind resolves every required child by resource ID in
 * a fixed order and builds the instance only when all of them are present. Otherwise it throws at
 * once and names the first ID it could not find.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * Every field is final and set once in the constructor, so an instance is an unchanging snapshot
 * of one inflated view tree and stays valid only while that tree is in use.
 */
public final class FragmentSelectVouchersBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivValdeNixSelector;

  @NonNull
  public final ImageView ivDiscountSelector;

  @NonNull
  public final ImageView ivNoPreferentialSelector;

  @NonNull
  public final ImageView ivSubscribeSelector;

  @NonNull
  public final RelativeLayout rlValdeNixPreferential;

  @NonNull
  public final RelativeLayout rlDiscountPreferential;

  @NonNull
  public final RelativeLayout rlNoPreferential;

  @NonNull
  public final RelativeLayout rlSubscribePreferential;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDiscountDesc;

  @NonNull
  public final View vDiscountLine;

  /**
   * This holds the same object as rootView, which bind casts twice, so changing one of them in the
   * view tree is visible through the other.
   */
  @NonNull
  public final RelativeLayout voucherView;

  /**
   * Only stores the references, with no lookup or null check, so a caller that builds an instance
   * directly instead of through bind must supply views from one tree itself.
   */
  public FragmentSelectVouchersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivValdeNixSelector, @NonNull ImageView ivDiscountSelector,
      @NonNull ImageView ivNoPreferentialSelector, @NonNull ImageView ivSubscribeSelector,
      @NonNull RelativeLayout rlValdeNixPreferential, @NonNull RelativeLayout rlDiscountPreferential,
      @NonNull RelativeLayout rlNoPreferential, @NonNull RelativeLayout rlSubscribePreferential,
      @NonNull TextView tvClose, @NonNull TextView tvDiscountDesc, @NonNull View vDiscountLine,
      @NonNull RelativeLayout voucherView) {
    this.rootView = rootView;
    this.ivValdeNixSelector = ivValdeNixSelector;
    this.ivDiscountSelector = ivDiscountSelector;
    this.ivNoPreferentialSelector = ivNoPreferentialSelector;
    this.ivSubscribeSelector = ivSubscribeSelector;
    this.rlValdeNixPreferential = rlValdeNixPreferential;
    this.rlDiscountPreferential = rlDiscountPreferential;
    this.rlNoPreferential = rlNoPreferential;
    this.rlSubscribePreferential = rlSubscribePreferential;
    this.tvClose = tvClose;
    this.tvDiscountDesc = tvDiscountDesc;
    this.vDiscountLine = vDiscountLine;
    this.voucherView = voucherView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout parameters from, so the root keeps
    // whatever the view system gives it when it is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so that the inflater returns the layout's own root; with true it would
    // return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_select_vouchers, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectVouchersBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it still names the view that
    // was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, and only a full pass
    // reaches the return. Example: if ivValdeNixSelector is found and ivDiscountSelector is not, the
    // loop stops there, id still holds R.id.ivDiscountSelector, and the message names that
    // resource.
    missingId: {
      id = R.id.ivValdeNixSelector;
      ImageView ivValdeNixSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivValdeNixSelector == null) {
        break missingId;
      }

      id = R.id.ivDiscountSelector;
      ImageView ivDiscountSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountSelector == null) {
        break missingId;
      }

      id = R.id.ivNoPreferentialSelector;
      ImageView ivNoPreferentialSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivNoPreferentialSelector == null) {
        break missingId;
      }

      id = R.id.ivSubscribeSelector;
      ImageView ivSubscribeSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribeSelector == null) {
        break missingId;
      }

      id = R.id.rlValdeNixPreferential;
      RelativeLayout rlValdeNixPreferential = ViewBindings.findChildViewById(rootView, id);
      if (rlValdeNixPreferential == null) {
        break missingId;
      }

      id = R.id.rlDiscountPreferential;
      RelativeLayout rlDiscountPreferential = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscountPreferential == null) {
        break missingId;
      }

      id = R.id.rlNoPreferential;
      RelativeLayout rlNoPreferential = ViewBindings.findChildViewById(rootView, id);
      if (rlNoPreferential == null) {
        break missingId;
      }

      id = R.id.rlSubscribePreferential;
      RelativeLayout rlSubscribePreferential = ViewBindings.findChildViewById(rootView, id);
      if (rlSubscribePreferential == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvDiscountDesc;
      TextView tvDiscountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDesc == null) {
        break missingId;
      }

      id = R.id.vDiscountLine;
      View vDiscountLine = ViewBindings.findChildViewById(rootView, id);
      if (vDiscountLine == null) {
        break missingId;
      }

      // The root view itself is the voucher view.
      RelativeLayout voucherView = (RelativeLayout) rootView;

      // The cast needs the layout's top-level view to be a RelativeLayout, and any other root type
      // raises ClassCastException here instead of returning a binding.
      return new FragmentSelectVouchersBinding((RelativeLayout) rootView, ivValdeNixSelector,
          ivDiscountSelector, ivNoPreferentialSelector, ivSubscribeSelector,
          rlValdeNixPreferential, rlDiscountPreferential, rlNoPreferential,
          rlSubscribePreferential, tvClose, tvDiscountDesc, vDiscountLine, voucherView);
    }
    // Turns the numeric ID into its readable resource name so that the exception message says
    // which view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
